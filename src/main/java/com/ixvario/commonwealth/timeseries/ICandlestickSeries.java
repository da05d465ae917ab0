/*
 * Marks a collection of candles as a series without adding methods.
 */
package com.ixvario.commonwealth.timeseries;

import java.util.Collection;

public interface ICandlestickSeries extends Collection<ICandlestick> {

}
