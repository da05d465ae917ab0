/*
 * Function that maps a time series to its list of turning points.
 */
package com.ixvario.commonwealth.timeseries.trends;

import com.ixvario.commonwealth.timeseries.ITimeseries;

import java.util.List;
import java.util.function.Function;

public interface IPeakTroughFinder extends Function<ITimeseries, List<IExtreme>> {}
