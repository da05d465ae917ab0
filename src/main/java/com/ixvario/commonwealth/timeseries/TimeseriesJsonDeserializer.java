/*
 * Gson deserializer that builds a Timeseries from the list under the object's points key.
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

public class TimeseriesJsonDeserializer implements JsonDeserializer<Timeseries> {

	@Override
	public Timeseries deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		JsonObject obj = json.getAsJsonObject();
		// TypeToken carries the full List<IPoint> type past erasure, so the context converts each
		// element as an IPoint.
		return new Timeseries(context.<List<IPoint>>deserialize(obj.get("points"), new TypeToken<List<IPoint>>() {}.getType()));
	}

}
