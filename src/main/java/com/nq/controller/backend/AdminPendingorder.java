/*
 * Admin REST endpoints under /admin/pending/ list, delete, edit and create pending orders. Each
 * one forwards its parameters to UserPendingorderService and returns that service's
 * ServerResponse. RestController writes each return value as the response body, so no method needs
 * @ResponseBody.
 */
package com.nq.controller.backend;

import com.nq.common.ServerResponse;
import com.nq.pojo.UserPendingorder;
import com.nq.service.UserPendingorderService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/admin/pending/")
public class AdminPendingorder {
    @Autowired
    UserPendingorderService userPendingorderService;
    /**
     * Only this mapping is limited to GET; the others accept any method. Page defaults are 1 and
     * 10, and keywords and status may arrive as null.
     */
    @GetMapping("orderList.do")
    public  ServerResponse orderList(@RequestParam(value = "pageNum", defaultValue = "1") int pageNum,
                                     @RequestParam(value = "pageSize", defaultValue = "10") int pageSize,
                                     @RequestParam(value = "keywords", required = false) String keywords, @RequestParam(value = "status",required = false) String status, HttpServletRequest request){
        return  userPendingorderService.orderListByAdmin(pageNum,pageSize,keywords,status,request);
    }
    /**
     * id is not a required parameter, so a missing id reaches the service as null. The request is
     * accepted but not passed on.
     */
    @RequestMapping("delOrder.do")
    public  ServerResponse delOrder(Integer id, HttpServletRequest request){
        return userPendingorderService.delOrderByAdmin(id);
    }
    /**
     * UserPendingorder is filled from request parameters with matching names, and the whole bean
     * goes to the service.
     */
    @RequestMapping("updateOrder.do")
    public ServerResponse updateOrder(UserPendingorder userPendingorder, HttpServletRequest request){
        return  userPendingorderService.updateOrderByAdmin(userPendingorder);
    }
    /**
     * All six values are required and stay strings here, including buyNum, lever and targetPrice.
     * The stock is named by code and the user by phone, and the service also receives the request.
     */
    @RequestMapping("addOrder.do")
    public ServerResponse addOrder(@RequestParam("userPhone") String phone,@RequestParam("buyNum") String buyNum,@RequestParam("stockCode") String code,@RequestParam("buyType") String buyType,@RequestParam("lever") String lever,@RequestParam("targetPrice") String targetPrice, HttpServletRequest request){
        return userPendingorderService.addOrderByAdmin(phone,buyNum,code,buyType,lever,targetPrice,request);
    }
}
