/*
 * Gson deserializer that builds a Candlestick from a JSON object. It reads timestamp as a Date and
 * open, high, low and close as Numbers through the context, then passes them to the constructor in
 * that order.
 */
package com.ixvario.commonwealth.timeseries;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

public class CandlestickJsonDeserializer implements JsonDeserializer<Candlestick> {

	@Override
	public Candlestick deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		JsonObject obj = json.getAsJsonObject();
		return new Candlestick(context.<Date>deserialize(obj.get("timestamp"), Date.class), context.<Number>deserialize(obj.get("open"), Number.class), context.<Number>deserialize(obj.get("high"), Number.class), context.<Number>deserialize(obj.get("low"), Number.class), context.<Number>deserialize(obj.get("close"), Number.class));
	}

}
