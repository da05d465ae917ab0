/*
 * A collection of points with helpers: getX and getY map each point to its X or Y in iteration
 * order, and sum adds the Y values as doubles through that mapping.
 */
package com.ixvario.commonwealth.timeseries;

import java.util.Collection;

import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

public interface ITimeseries extends Collection<IPoint> {

	default public Double sum() {
		return IterableExtensions.reduce(IterableExtensions.map(getY(), (Number n) -> n.doubleValue()), (Double a, Double b) -> DoubleExtensions.operator_plus(a, b));
	}
	
	default public Iterable<Number> getX() {
		return IterableExtensions.map(this, it -> it.getX());
	}
	
	default public Iterable<Number> getY() {
		return IterableExtensions.map(this, it -> it.getY());
	}
	
}
