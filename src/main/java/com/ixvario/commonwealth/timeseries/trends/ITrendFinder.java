/*
 * Function that maps a time series to the trends found in it.
 */
package com.ixvario.commonwealth.timeseries.trends;

import com.ixvario.commonwealth.timeseries.ITimeseries;

import java.util.List;
import java.util.function.Function;

public interface ITrendFinder extends Function<ITimeseries, List<ITrend>> {}
