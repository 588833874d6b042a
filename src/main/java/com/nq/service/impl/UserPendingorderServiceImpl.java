/*
 * Handles pending orders through MyBatis-Plus's ServiceImpl, which supplies list, save, updateById
 * and removeById over UserPendingorderMapper. UserMapper is used only to turn a phone number into
 * a user id. The four user-side methods throw UnsupportedOperationException. The admin methods
 * page, filter, insert, update and delete rows, and turn each boolean result into a
 * ServerResponse.
 */
package com.nq.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.nq.common.ServerResponse;
import com.nq.dao.UserMapper;
import com.nq.dao.UserPendingorderMapper;
import com.nq.pojo.User;
import com.nq.pojo.UserPendingorder;
import com.nq.service.UserPendingorderService;

import java.math.BigDecimal;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * The admin side of pending orders; the user side has no caller in this program.
 */
@Service
public class UserPendingorderServiceImpl extends ServiceImpl<UserPendingorderMapper, UserPendingorder> implements UserPendingorderService {

    @Resource
    UserMapper userMapper;

    @Override
    public ServerResponse addOrder(String stockCode, Integer type, Integer optiontype, Integer amount, BigDecimal price, BigDecimal handfee, BigDecimal allmoney, HttpServletRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ServerResponse orderList(HttpServletRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void orderTask() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ServerResponse delOrder(Integer id, HttpServletRequest request) {
        throw new UnsupportedOperationException();
    }

    /**
     * keywords matches the stock code or the user id, status the order status.
     */
    @Override
    public ServerResponse orderListByAdmin(int pageNum, int pageSize, String keywords, String status, HttpServletRequest request) {
        // Must stay directly before list, because PageHelper affects only the next query.
        PageHelper.startPage(pageNum, pageSize);
        QueryWrapper<UserPendingorder> queryWrapper = new QueryWrapper<>();
        // The keyword test is wrapped in and() so its OR stays in brackets once the status filter
        // is added. For example, keywords 99 with status 1 gives (stock_code = 99 OR user_id = 99)
        // AND status = 1.
        queryWrapper.and(StringUtils.hasText(keywords), w -> w.eq("stock_code", keywords).or().eq("user_id", keywords));
        queryWrapper.eq(StringUtils.hasText(status), "status", status);
        return ServerResponse.createBySuccess(new PageInfo<>(list(queryWrapper)));
    }

    @Override
    public ServerResponse updateOrderByAdmin(UserPendingorder userPendingorder) {
        // Under MyBatis-Plus's default field strategy, null fields are skipped. An object carrying
        // only id and status therefore changes status alone.
        if (updateById(userPendingorder)) {
            return ServerResponse.createBySuccess();
        }
        return ServerResponse.createByError();
    }

    @Override
    public ServerResponse addOrderByAdmin(String phone, String buyNum, String stockCode, String buyType, String lever, String targetPrice, HttpServletRequest request) {
        // When no user has the phone, the method answers an error before any numeric parsing.
        User user = userMapper.selectOne(new QueryWrapper<User>().eq("phone", phone));
        if (user == null) {
            return ServerResponse.createByErrorMsg("No user with this phone");
        }
        UserPendingorder userPendingorder = new UserPendingorder();
        userPendingorder.setUserId(user.getId());
        userPendingorder.setStockCode(stockCode);
        // Integer.valueOf and new BigDecimal throw NumberFormatException on null or non-numeric
        // text, and that exception escapes instead of becoming an error response.
        userPendingorder.setBuyNum(Integer.valueOf(buyNum));
        userPendingorder.setBuyType(Integer.valueOf(buyType));
        userPendingorder.setLever(Integer.valueOf(lever));
        userPendingorder.setTargetPrice(new BigDecimal(targetPrice));
        // Inserts with status and addTime still null on the entity.
        if (save(userPendingorder)) {
            return ServerResponse.createBySuccess();
        }
        return ServerResponse.createByError();
    }

    @Override
    public ServerResponse delOrderByAdmin(Integer id) {
        // removeById answers false when no row has the id, which becomes an error response.
        if (removeById(id)) {
            return ServerResponse.createBySuccess();
        }
        return ServerResponse.createByError();
    }
}
