package com.ixvario.commonwealth.timeseries.trends;

import com.ixvario.commonwealth.timeseries.IPoint;

/**
 * A trend as the span between a starting and an ending point.
 */
public interface ITrend {

	public IPoint getFrom();
	
	public IPoint getTo();
	
}
