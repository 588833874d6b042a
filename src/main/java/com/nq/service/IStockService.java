/*
 * Declares no methods; StockService implements it as an empty Spring bean.
 */
package com.nq.service;

public interface IStockService {
}
