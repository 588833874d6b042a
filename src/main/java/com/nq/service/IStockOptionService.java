/*
 * Declares stock-option lookups: a paged, sortable list tied to the request, plus two checks on a
 * stock code, one by type and one by user id.
 */
package com.nq.service;

import com.github.pagehelper.PageInfo;
import com.nq.common.ServerResponse;

import javax.servlet.http.HttpServletRequest;

public interface IStockOptionService {

    ServerResponse<PageInfo> findMyStockOptions(String StockCode, HttpServletRequest request, int pageNum, int pageSize, String sortBy);

    ServerResponse isOption(Integer type, String stockCode);

    String isMyOption(Integer userId,String stockCode);
}
