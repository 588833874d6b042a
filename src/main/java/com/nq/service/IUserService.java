package com.nq.service;

import com.nq.common.ServerResponse;
import com.nq.pojo.User;

import javax.servlet.http.HttpServletRequest;

public interface IUserService {

    /**
     * Checks phone and password and keeps the user in the HTTP session.
     */
    ServerResponse login(String phone, String userPwd, HttpServletRequest request);

    /**
     * The user kept in the session, read again from the database; null when no one signed in.
     */
    User getCurrentRefreshUser(HttpServletRequest request);

    /**
     * Moves amt on the user's US wallet: type 1 takes it, 0 adds it.
     */
    void updateAmt(Integer userId, String amt, int type);

    /**
     * Every wallet of the user.
     */
    ServerResponse getMoney(Integer userId);
}
