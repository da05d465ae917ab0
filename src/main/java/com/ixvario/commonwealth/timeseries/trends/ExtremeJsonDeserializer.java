/*
 * Gson deserializer that builds an Extreme from a JSON object's point and extremeType fields. Each
 * field is converted through the context, point as an IPoint and extremeType as the ExtremeType
 * enum.
 */
package com.ixvario.commonwealth.timeseries.trends;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixvario.commonwealth.timeseries.IPoint;

import java.lang.reflect.Type;

public class ExtremeJsonDeserializer implements JsonDeserializer<Extreme> {

	@Override
	public Extreme deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		JsonObject obj = json.getAsJsonObject();
		return new Extreme(context.<IPoint>deserialize(obj.get("point"), IPoint.class), context.<ExtremeType>deserialize(obj.get("extremeType"), ExtremeType.class));
	}

}
