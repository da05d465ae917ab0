package com.ixvario.commonwealth.trading.orderbook;

import java.util.List;

/**
 * Both sides of an order book, each ordered best price first: lowest ask, highest bid.
 */
public interface IOrderbook {

	List<ILimitOrder> getAsks();

	List<ILimitOrder> getBids();

}
