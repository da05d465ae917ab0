/*
 * Checks the percentage peak-and-trough finder at a 0.1 threshold on short integer series whose x
 * is the index.
 */
package com.ixvario.commonwealth.timeseries.trends;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixvario.commonwealth.timeseries.IPoint;
import com.ixvario.commonwealth.timeseries.Point;
import com.ixvario.commonwealth.timeseries.Timeseries;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PeakTroughFinderPercentageTest {

	// Points at x = 0, 1, 2, … with the given Y values, at threshold 0.1.
	static List<IExtreme> find(int... ys) {
		List<IPoint> points = new ArrayList<>();
		for (int x = 0; x < ys.length; x++) {
			points.add(new Point(x, ys[x]));
		}
		return new PeakTroughFinderPercentage(0.1).apply(new Timeseries(points));
	}

	static IExtreme peak(int x, int y) {
		return new Extreme(new Point(x, y), ExtremeType.PEAK);
	}

	static IExtreme trough(int x, int y) {
		return new Extreme(new Point(x, y), ExtremeType.TROUGH);
	}

	@Test
	void alternatesInSeriesOrder() {
		// In 100, 80, 120, 70 the drop to 80 confirms the peak at 100, the rise to 120 confirms
		// the trough at 80, and the drop to 70 confirms the peak at 120; the final 70 is never
		// confirmed, so it is not listed.
		assertEquals(List.of(peak(0, 100), trough(1, 80), peak(2, 120)), find(100, 80, 120, 70));
		assertEquals(List.of(trough(0, 80), peak(1, 100), trough(2, 70), peak(3, 110)), find(80, 100, 70, 110, 60));
	}

	@Test
	void moveOfExactlyTheThresholdConfirms() {
		// From 100, a fall to 90 is exactly 10% and confirms the peak, while a fall to 91 is only
		// 9% and confirms nothing.
		assertEquals(List.of(peak(0, 100)), find(100, 95, 90));
		assertEquals(List.of(), find(100, 95, 91));
		assertEquals(List.of(trough(0, 90)), find(90, 95, 100));
	}

	@Test
	void emptySeriesHasNoExtremes() {
		assertEquals(List.of(), find());
	}

}
