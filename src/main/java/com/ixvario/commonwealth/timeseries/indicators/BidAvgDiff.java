/*
 * Turns a list of order books into a timeseries of the mean gap between neighbouring bid prices.
 * apply runs bidAvgDiff on every book and wraps the points in a Timeseries.
 */
package com.ixvario.commonwealth.timeseries.indicators;

import com.ixvario.commonwealth.timeseries.IPoint;
import com.ixvario.commonwealth.timeseries.ITimeseries;
import com.ixvario.commonwealth.timeseries.Point;
import com.ixvario.commonwealth.timeseries.Timeseries;
import com.ixvario.commonwealth.trading.orderbook.IOrderbook;

import java.util.List;
import java.util.OptionalDouble;
import java.util.function.Function;
import java.util.function.IntToDoubleFunction;
import java.util.stream.IntStream;

import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

@SuppressWarnings({ "all" })
public class BidAvgDiff implements Function<List<IOrderbook>, ITimeseries> {

	@Override
	public ITimeseries apply(final List<IOrderbook> orderbooks) {
		final Functions.Function1<IOrderbook, IPoint> _function = (IOrderbook it) -> {
			// indexOf gives the first equal book's position, so a book equal to an earlier one
			// shares its x value.
			final int index = orderbooks.indexOf(it);
			// Fewer than two bids leave no gaps, so the empty average is plotted as NaN.
			final double avg = BidAvgDiff.bidAvgDiff(it).orElse(Double.NaN);
			return new Point(index, avg);
		};
		final List<IPoint> points = IterableExtensions.<IPoint>toList(ListExtensions.<IOrderbook, IPoint>map(orderbooks, _function));
		return new Timeseries(points);
	}

	public static OptionalDouble bidAvgDiff(final IOrderbook orderbook) {
		final int lastIndex = orderbook.getBids().size() - 1;
		final IntToDoubleFunction _function = (int i) -> {
			return orderbook.getBids().get(i).getPrice().doubleValue() - orderbook.getBids().get(i + 1).getPrice().doubleValue();
		};
		// Pairs i and i+1 for i from 0 to size-2, taking earlier minus later; bids 10, 9, 6 give
		// gaps 1 and 3, mean 2.
		return IntStream.range(0, lastIndex).mapToDouble(_function).average();
	}
}
