/*
 * POST endpoints under /api/echo that delegate to IEchoServices: one lists items, one buys an item
 * for an amount, and one lists the caller's orders, each result wrapped in a ServerResponse.
 */
package com.nq.controller.echo;

import com.nq.common.ServerResponse;
import com.nq.service.IEchoServices;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/echo")
public class EChoController {
    @Autowired
    IEchoServices iEchoServices;

    @PostMapping("queryEcho.do")
    @ResponseBody
    public ServerResponse queryEcho(){
        return ServerResponse.createBySuccess(iEchoServices.queryList());
    }

    @PostMapping("buyEcho.do")
    @ResponseBody
    public ServerResponse buyEcho(@RequestParam("eId")String eid,
                                  @RequestParam("money")Integer money,
                                  HttpServletRequest request){
        // money binds to Integer, so a non-numeric value is rejected during binding. On success,
        // "Buy Successed" goes through createBySuccess as data, while the failure text goes
        // through createByErrorMsg.
        if (iEchoServices.buyECho(eid,money,request))
            return ServerResponse.createBySuccess("Buy Successed");
        return ServerResponse.createByErrorMsg("Buy Fail");
    }

    @PostMapping("queryOrderEcho.do")
    @ResponseBody
    public ServerResponse queryOrderEcho(HttpServletRequest request){
        // The request is handed over so the service can decide whose orders to return.
        return ServerResponse.createBySuccess(iEchoServices.queryOrderEcho(request));
    }

}
