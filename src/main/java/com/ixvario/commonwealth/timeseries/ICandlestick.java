/*
 * Read-only candle: a timestamp plus open, high, low and close values.
 */
package com.ixvario.commonwealth.timeseries;

import java.util.Date;

public interface ICandlestick {
	
	Date getTimestamp();
	
	Number getOpen();

	Number getHigh();
	
	Number getLow();
	
	Number getClose();

}
