/*
 * Adds three custom Stock queries to the generic CRUD operations; their SQL is not declared in
 * this interface.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.Stock;

import java.util.List;

public interface StockMapper extends BaseMapper<Stock> {
    List<Stock> findStockList();

    Stock findStockByCode(String stockCode);

    int insert1(Stock stock);
}
