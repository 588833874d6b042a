/*
 * Exposes user login at /api/user/login.do. It hands the phone, password and servlet request to
 * the user service and writes the ServerResponse it gets back straight into the response body as
 * JSON.
 */
package com.nq.controller;

import com.nq.common.ServerResponse;
import com.nq.service.IUserService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/user/")
public class UserController {
    @Autowired
    IUserService iUserService;

    @RequestMapping("login.do")
    @ResponseBody
    public ServerResponse login(@RequestParam("phone") String phone, @RequestParam("userPwd") String userPwd, HttpServletRequest request) {
        return iUserService.login(phone, userPwd, request);
    }
}
