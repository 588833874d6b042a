/*
 * Declares pending stock orders: user-side creation, listing and deletion; admin-side listing,
 * update, creation and deletion; and orderTask, which takes no arguments and returns nothing.
 */
package com.nq.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.nq.common.ServerResponse;
import com.nq.pojo.UserPendingorder;

import java.math.BigDecimal;

import javax.servlet.http.HttpServletRequest;

public interface UserPendingorderService extends IService<UserPendingorder> {
    /**
     * Amount, price, fee and total arrive as typed Integer and BigDecimal values here.
     */
    ServerResponse addOrder(String stockCode, Integer type, Integer optiontype, Integer amount, BigDecimal price, BigDecimal handfee, BigDecimal allmoney, HttpServletRequest request);

    ServerResponse orderList(HttpServletRequest request);

    void orderTask();

    ServerResponse delOrder(Integer id, HttpServletRequest request);

    /**
     * start and end are primitive ints, so they can never be null, unlike the userId and stockCode
     * filters.
     */
    ServerResponse orderListByAdmin(int start, int end, String userId, String stockCode, HttpServletRequest request);

    ServerResponse updateOrderByAdmin(UserPendingorder userPendingorder);

    /**
     * Unlike addOrder, every value here, amounts and prices included, is passed as a String.
     */
    ServerResponse addOrderByAdmin(String userId, String stockCode, String type, String amount, String price, String handfee, HttpServletRequest request);

    ServerResponse delOrderByAdmin(Integer id);
}
