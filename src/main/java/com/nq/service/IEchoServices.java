/*
 * Declares operations on EChoBean products and OrderEchoBean orders: listing and buying products,
 * reading one caller's orders or all orders, sendMoney, and product insert, update and delete.
 */
package com.nq.service;

import com.nq.pojo.EChoBean;
import com.nq.pojo.OrderEchoBean;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IEchoServices {

    List<EChoBean> queryList();

    boolean buyECho(String buyCount, Integer echoId, HttpServletRequest request);

    List<OrderEchoBean> queryOrderEcho(HttpServletRequest request);

    List<OrderEchoBean> queryALLOrderEcho();

    void sendMoney();

    int insertEcho(EChoBean eChoBean);

    int updateEcho(EChoBean eChoBean);

    int deletet(Integer id);
}
