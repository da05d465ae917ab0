/*
 * Gson deserializer that builds a CandlestickSeries from the list under the object's candles key.
 */
package com.ixvario.commonwealth.timeseries;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CandlestickSeriesJsonDeserializer implements JsonDeserializer<CandlestickSeries> {

	@Override
	public CandlestickSeries deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		JsonObject obj = json.getAsJsonObject();
		// The anonymous TypeToken subclass keeps the generic type List<ICandlestick>, which a
		// plain class literal would lose to erasure, so the context converts each element as an
		// ICandlestick.
		return new CandlestickSeries(context.<List<ICandlestick>>deserialize(obj.get("candles"), new TypeToken<List<ICandlestick>>() {}.getType()));
	}

}
