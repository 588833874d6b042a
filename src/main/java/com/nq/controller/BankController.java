/*
 * Exposes one endpoint under /api/bank/ that returns the bank service's full query result wrapped
 * in a success response.
 */
package com.nq.controller;

import com.nq.common.ServerResponse;
import com.nq.service.IBankServices;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/bank/")
public class BankController {
    @Autowired
    IBankServices bankServices;
    /**
     * The request and response arguments are not read. Whatever queryAll returns, including an
     * empty result, is sent as success; only an exception would change the outcome.
     */
    @RequestMapping("queryBank.do")
    @ResponseBody
    public ServerResponse queryBank(HttpServletRequest request, HttpServletResponse response) throws IOException {
        return  ServerResponse.createBySuccess(bankServices.queryAll());
    }
}
