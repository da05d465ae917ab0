package com.ixvario.commonwealth.timeseries;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PointJsonDeserializer implements JsonDeserializer<Point> {

	@Override
	public Point deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		JsonObject obj = json.getAsJsonObject();
		// Registered for IPoint too, so series and extremes can build their points. Numbers
		// follow the Gson instance's configuration.
		return new Point(context.<Number>deserialize(obj.get("x"), Number.class), context.<Number>deserialize(obj.get("y"), Number.class));
	}

}
