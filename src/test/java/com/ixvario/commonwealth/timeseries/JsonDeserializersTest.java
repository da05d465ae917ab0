/*
 * Reads each value type from JSON through one Gson set up with the package's deserializers, and
 * checks the result against a value built by hand.
 */
package com.ixvario.commonwealth.timeseries;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.ixvario.commonwealth.timeseries.trends.Extreme;
import com.ixvario.commonwealth.timeseries.trends.ExtremeJsonDeserializer;
import com.ixvario.commonwealth.timeseries.trends.ExtremeType;
import com.ixvario.commonwealth.timeseries.trends.IExtreme;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class JsonDeserializersTest {

	// The Gson that README shows.
	private final Gson gson = new GsonBuilder()
			.setNumberToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
			.registerTypeAdapter(Timeseries.class, new TimeseriesJsonDeserializer())
			.registerTypeAdapter(IPoint.class, new PointJsonDeserializer())
			.registerTypeAdapter(ICandlestick.class, new CandlestickJsonDeserializer())
			.registerTypeAdapter(Candlestick.class, new CandlestickJsonDeserializer())
			.registerTypeAdapter(CandlestickSeries.class, new CandlestickSeriesJsonDeserializer())
			.registerTypeAdapter(IExtreme.class, new ExtremeJsonDeserializer())
			.registerTypeAdapter(Extreme.class, new ExtremeJsonDeserializer())
			.create();

	/**
	 * Under LONG_OR_DOUBLE, integral JSON numbers such as 1 and 2 come back as Long and fractional
	 * ones as Double, hence 1L and 2L beside 0.5 and 1.5 in the expected candle; Integer values
	 * would fail the class-sensitive equality.
	 */
	private static final String CANDLE = "{\"timestamp\":\"2020-01-02T00:00:00Z\",\"open\":1,\"high\":2,\"low\":0.5,\"close\":1.5}";

	/**
	 * These epoch milliseconds must match the ISO-8601 UTC timestamp string in CANDLE exactly.
	 */
	private static final Candlestick EXPECTED_CANDLE = new Candlestick(new Date(1577923200000L), 1L, 2L, 0.5, 1.5);

	@Test
	void readsTimeseries() {
		// Each point's x and y come back as Long, so the expected points use 0L, 100L, 1L and 80L.
		Timeseries series = gson.fromJson("{\"points\":[{\"x\":0,\"y\":100},{\"x\":1,\"y\":80}]}", Timeseries.class);
		assertEquals(new Timeseries(List.of(new Point(0L, 100L), new Point(1L, 80L))), series);
	}

	@Test
	void readsCandlestickWithIsoTimestamp() {
		assertEquals(EXPECTED_CANDLE, gson.fromJson(CANDLE, Candlestick.class));
	}

	@Test
	void readsCandlestickSeries() {
		String json = "{\"candles\":[" + CANDLE + ",{\"timestamp\":\"2020-01-03T00:00:00Z\",\"open\":1.5,\"high\":3,\"low\":1,\"close\":2}]}";
		// Types mix the same way here: 1.5 stays Double, while 3, 1 and 2 become Long.
		Candlestick second = new Candlestick(new Date(1578009600000L), 1.5, 3L, 1L, 2L);
		assertEquals(new CandlestickSeries(List.of(EXPECTED_CANDLE, second)), gson.fromJson(json, CandlestickSeries.class));
	}

	@Test
	void readsExtreme() {
		// The nested point must come out as a Point with Long coordinates for the comparison to
		// hold.
		Extreme extreme = gson.fromJson("{\"point\":{\"x\":3,\"y\":90},\"extremeType\":\"TROUGH\"}", Extreme.class);
		assertEquals(new Extreme(new Point(3L, 90L), ExtremeType.TROUGH), extreme);
	}

}
