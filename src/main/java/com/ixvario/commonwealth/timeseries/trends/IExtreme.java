package com.ixvario.commonwealth.timeseries.trends;

import com.ixvario.commonwealth.timeseries.IPoint;

/**
 * A turning point in a series, tagged as peak or trough.
 */
public interface IExtreme {

	IPoint getPoint();
	
	ExtremeType getExtremeType();
	
}
