/*
 * Checks that a candlestick series behaves as a value over its candles and as a mutable
 * collection, and that it survives a Java serialization round trip.
 */
package com.ixvario.commonwealth.timeseries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class CandlestickSeriesTest {

	@Test
	void holdsCandlesAsEqualSerializableCollection() throws Exception {
		List<ICandlestick> candles = List.of(new Candlestick(new Date(0), 1, 2, 0.5, 1.5), new Candlestick(new Date(60000), 1.5, 3, 1, 2));
		// Built over a mutable copy so that remove and add work; the equality with the series over
		// the immutable list shows that only the contents count.
		CandlestickSeries series = new CandlestickSeries(new ArrayList<>(candles));
		assertEquals(new CandlestickSeries(candles), series);
		assertEquals(new CandlestickSeries(candles).hashCode(), series.hashCode());
		assertTrue(series.toString().contains("candles"));
		assertTrue(series.remove(candles.get(0)));
		assertEquals(List.of(candles.get(1)), List.copyOf(series));
		// Re-adding appends, so the series now holds the second candle before the first.
		assertTrue(series.add(candles.get(0)));
		assertTrue(series.contains(candles.get(0)));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(series);
		}
		// Reading back must give a distinct object equal to the reordered series, which needs the
		// series and each candle in it to be serializable.
		Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertNotSame(series, copy);
		assertEquals(series, copy);
	}

}
