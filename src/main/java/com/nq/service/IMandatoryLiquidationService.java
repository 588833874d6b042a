/*
 * Declares a single hook that takes one StockRealTimeBean together with its EStockType and returns
 * nothing.
 */
package com.nq.service;

import com.nq.enums.EStockType;
import com.nq.pojo.StockRealTimeBean;

public interface IMandatoryLiquidationService {

    /**
     * 实时数据过滤
     * @param pair
     * @param param
     */
    void RealTimeDataProcess(EStockType pair, StockRealTimeBean param);
}
