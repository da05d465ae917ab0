/*
 * Turns a list of order books into a timeseries of each book's spread, the first ask price minus
 * the first bid price. Each value is keyed by the book's position in the list.
 */
package com.ixvario.commonwealth.timeseries.indicators;

import com.ixvario.commonwealth.timeseries.IPoint;
import com.ixvario.commonwealth.timeseries.ITimeseries;
import com.ixvario.commonwealth.timeseries.Point;
import com.ixvario.commonwealth.timeseries.Timeseries;
import com.ixvario.commonwealth.trading.orderbook.IOrderbook;

import java.util.List;
import java.util.function.Function;

import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

@SuppressWarnings("all")
public class Spread implements Function<List<IOrderbook>, ITimeseries> {

	@Override
	public ITimeseries apply(final List<IOrderbook> orderbooks) {
		final Functions.Function1<IOrderbook, IPoint> _function = (IOrderbook it) -> {
			// indexOf returns the first equal book's position, so equal books share an x value.
			final int index = orderbooks.indexOf(it);
			final double spread = Spread.spread(it);
			return new Point(index, spread);
		};
		final List<IPoint> points = IterableExtensions.<IPoint>toList(ListExtensions.<IOrderbook, IPoint>map(orderbooks, _function));
		return new Timeseries(points);
	}

	public static double spread(final IOrderbook orderbook) {
		final double ask = orderbook.getAsks().get(0).getPrice().doubleValue();
		final double bid = orderbook.getBids().get(0).getPrice().doubleValue();
		// Ask 101.5 and bid 101.0 give 0.5; both sides need at least one entry for get(0).
		return (ask - bid);
	}
}
