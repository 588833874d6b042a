/*
 * Signs users in against the user table, keeps them in the HTTP session, and passes wallet changes
 * and balance lookups to IUserAssetsServices. Login stores the User object under currentUser.
 * getCurrentRefreshUser reads it back and reloads it by id, so changes made in the database since
 * login are seen.
 */
package com.nq.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.nq.common.ServerResponse;
import com.nq.dao.UserMapper;
import com.nq.enums.EStockType;
import com.nq.enums.EUserAssets;
import com.nq.pojo.User;
import com.nq.service.IUserAssetsServices;
import com.nq.service.IUserService;

import java.math.BigDecimal;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

@Service
public class UserService implements IUserService {
    private static final String CURRENT_USER = "currentUser";

    @Resource
    UserMapper userMapper;
    @Resource
    IUserAssetsServices iUserAssetsServices;

    @Override
    public ServerResponse login(String phone, String userPwd, HttpServletRequest request) {
        User user = userMapper.selectOne(new QueryWrapper<User>().eq("phone", phone));
        // Passwords are compared as plain strings with equals. An unknown phone and a wrong
        // password get the same message.
        if (user == null || !user.getUserPwd().equals(userPwd)) {
            return ServerResponse.createByErrorMsg("Wrong phone or password");
        }
        request.getSession().setAttribute(CURRENT_USER, user);
        return ServerResponse.createBySuccessMsg("Successed");
    }

    @Override
    public User getCurrentRefreshUser(HttpServletRequest request) {
        // getSession() creates a session when none exists, so an anonymous request gets a new,
        // empty session and null here.
        User user = (User) request.getSession().getAttribute(CURRENT_USER);
        if (user == null) return null;
        return userMapper.selectById(user.getId());
    }

    @Override
    public void updateAmt(Integer userId, String amt, int type) {
        BigDecimal amount = new BigDecimal(amt);
        // Only type 1 negates the amount: amt 50 with type 1 moves -50, and any other type adds
        // 50.
        if (type == 1) {
            amount = amount.negate();
        }
        // Always targets the US wallet and records the move as a TRANSFER with empty extra
        // strings.
        iUserAssetsServices.availablebalanceChange(EStockType.US.getCode(), userId, EUserAssets.TRANSFER, amount, "", "");
    }

    @Override
    public ServerResponse getMoney(Integer userId) {
        return ServerResponse.createBySuccess(iUserAssetsServices.assetsByUserId(userId));
    }
}
