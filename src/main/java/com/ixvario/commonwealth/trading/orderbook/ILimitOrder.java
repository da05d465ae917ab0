package com.ixvario.commonwealth.trading.orderbook;

/**
 * One order resting in a book at a limit price.
 */
public interface ILimitOrder {

	Number getPrice();

}
