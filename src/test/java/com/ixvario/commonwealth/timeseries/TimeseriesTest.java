/*
 * Checks sum, the X and Y views and date reading on a two-point series: sum adds the Y values, 1.5
 * + 2.5 = 4.0, and an x of 1000 reads as the Date at 1000 milliseconds.
 */
package com.ixvario.commonwealth.timeseries;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableList;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class TimeseriesTest {

	@Test
	void sumsAndViewsPoints() {
		Timeseries series = new Timeseries(List.of(new Point(0, 1.5), new Point(1000, 2.5)));
		assertEquals(4.0, series.sum());
		assertEquals(List.of(0, 1000), ImmutableList.copyOf(series.getX()));
		assertEquals(List.of(1.5, 2.5), ImmutableList.copyOf(series.getY()));
		assertEquals(new Date(1000), series.getPoints().get(1).getDate());
	}

}
