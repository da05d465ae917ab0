/*
 * Numeric X and Y pair; getDate reads X as epoch milliseconds.
 */
package com.ixvario.commonwealth.timeseries;

import java.util.Date;

public interface IPoint {

	public Number getX();
	
	public Number getY();
	
	default public Date getDate() {
		return new Date(getX().longValue());
	}
	
}
