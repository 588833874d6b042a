/*
 * Declares the handling of UserStockSubscribe records: insert, save, update, message sending,
 * paged listing filtered by status, detail by id, lookup by stock code, user submission and
 * deletion. Seven of the nine methods take the HTTP request; update and getDetail do not.
 */
package com.nq.service;

import com.github.pagehelper.PageInfo;
import com.nq.common.ServerResponse;
import com.nq.pojo.UserStockSubscribe;

import javax.servlet.http.HttpServletRequest;

public interface IUserStockSubscribeService {

    /**
     * insert alone declares throws Exception, so every caller must catch or rethrow it.
     */
    ServerResponse insert(UserStockSubscribe userStockSubscribe, HttpServletRequest request) throws Exception;

    /**
     * Returns a plain int rather than a ServerResponse, unlike the other methods here.
     */
    int update(UserStockSubscribe userStockSubscribe);

    ServerResponse save(UserStockSubscribe userStockSubscribe, HttpServletRequest request);

    ServerResponse sendMsg(UserStockSubscribe userStockSubscribe, HttpServletRequest request);

    ServerResponse<PageInfo> getList(int start, int end, String status, HttpServletRequest request);

    ServerResponse getDetail(int id);

    ServerResponse getOneSubscribeByUserId(String stockCode, HttpServletRequest request);

    ServerResponse userSubmit(Integer id, HttpServletRequest request);

    ServerResponse del(int id, HttpServletRequest request);
}
