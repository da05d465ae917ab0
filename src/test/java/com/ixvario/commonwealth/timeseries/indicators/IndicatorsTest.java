/*
 * Checks the order book indicators on small hand-built books, where each point of a series has the
 * book's position in the input list as its x.
 */
package com.ixvario.commonwealth.timeseries.indicators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixvario.commonwealth.timeseries.Point;
import com.ixvario.commonwealth.timeseries.Timeseries;
import com.ixvario.commonwealth.trading.orderbook.ILimitOrder;
import com.ixvario.commonwealth.trading.orderbook.IOrderbook;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class IndicatorsTest {

	/**
	 * Components named getAsks and getBids let the record's accessors implement IOrderbook
	 * directly.
	 */
	record Book(List<ILimitOrder> getAsks, List<ILimitOrder> getBids) implements IOrderbook {}

	static List<ILimitOrder> prices(Number... prices) {
		return Arrays.stream(prices).map(price -> (ILimitOrder) () -> price).toList();
	}

	/**
	 * Gaps between neighbouring prices are 1 and 2 on both sides, so each side's mean gap is 1.5.
	 */
	private final IOrderbook wide = new Book(prices(100, 101, 103), prices(100, 99, 97));

	/**
	 * With one order per side there is no gap to average, which the series records as NaN;
	 * Double.equals treats NaN as equal to NaN, so the comparison holds.
	 */
	private final IOrderbook thin = new Book(prices(105), prices(102));

	@Test
	void spreadIsBestAskMinusBestBid() {
		// Spreads are 101 - 100 = 1.0 and 105 - 102 = 3.0.
		List<IOrderbook> books = List.of(new Book(prices(101, 102), prices(100, 99)), thin);
		assertEquals(new Timeseries(List.of(new Point(0, 1.0), new Point(1, 3.0))), new Spread().apply(books));
	}

	@Test
	void askAvgDiffIsMeanGapBetweenAsks() {
		assertEquals(1.5, AskAvgDiff.askAvgDiff(wide).getAsDouble());
		assertEquals(new Timeseries(List.of(new Point(0, 1.5), new Point(1, Double.NaN))), new AskAvgDiff().apply(List.of(wide, thin)));
	}

	@Test
	void bidAvgDiffIsMeanGapBetweenBids() {
		assertEquals(1.5, BidAvgDiff.bidAvgDiff(wide).getAsDouble());
		assertEquals(new Timeseries(List.of(new Point(0, 1.5), new Point(1, Double.NaN))), new BidAvgDiff().apply(List.of(wide, thin)));
	}

}
