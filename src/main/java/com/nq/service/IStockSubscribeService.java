/*
 * Declares list, add, update and delete of StockSubscribe records, each taking the HTTP request,
 * on top of MyBatis-Plus IService, which adds its generic CRUD methods.
 */
package com.nq.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.nq.common.ServerResponse;
import com.nq.pojo.StockSubscribe;

import javax.servlet.http.HttpServletRequest;

public interface IStockSubscribeService extends IService<StockSubscribe> {

    /**
     * The paging and status arguments are boxed Integers, so callers can pass null for any of
     * them.
     */
    ServerResponse list(String stockName, String stockCode, Integer pageNum, Integer pageSize, Integer status, HttpServletRequest request);

    ServerResponse add(StockSubscribe stockSubscribe, HttpServletRequest request);

    ServerResponse update(StockSubscribe stockSubscribe, HttpServletRequest request);

    ServerResponse del(Integer id, HttpServletRequest request);
}
