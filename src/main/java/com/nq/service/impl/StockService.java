/*
 * Registers an empty Spring bean for IStockService; it has no behaviour.
 */
package com.nq.service.impl;

import com.nq.service.IStockService;

import org.springframework.stereotype.Service;

@Service
public class StockService implements IStockService {
}
