/*
 * Declares StockDz listing for users, plus admin add, list, update and delete, on top of
 * MyBatis-Plus IService.
 */
package com.nq.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.nq.common.ServerResponse;
import com.nq.pojo.StockDz;

public interface StockDzService extends IService<StockDz> {
    ServerResponse getDzList();

    /**
     * Every argument, including the start and end times, is passed as a String.
     */
    ServerResponse addByAdmin(String code, String name, String requirement, String startTime, String endTime, String arr);

    ServerResponse getDzListByAdmin(String userId);

    ServerResponse updByAdmin(StockDz dz);

    ServerResponse deleteByAdmin(String id);
}
