package com.ixvario.commonwealth.timeseries.trends;

/**
 * The two kinds of turning point: a local high or low.
 */
public enum ExtremeType {
	PEAK, TROUGH
}
