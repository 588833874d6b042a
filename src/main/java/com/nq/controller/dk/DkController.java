/*
 * Spring MVC endpoints under /api/dk. Each one passes the request to the injected IDkServices and
 * wraps the service's result in a ServerResponse. The only logic here is picking a success or
 * error response.
 */
package com.nq.controller.dk;

import com.nq.common.ServerResponse;
import com.nq.service.IDkServices;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/dk")
public class DkController {
    @Autowired
    IDkServices iDkServices;

    @RequestMapping("/queryDkjg.do")
    @ResponseBody
    public ServerResponse queryDkjg(HttpServletRequest httpServletRequest){
      // Whatever queryAll returns is sent as success data. The request parameter is accepted but
      // not read.
      return  ServerResponse.createBySuccess(iDkServices.queryAll());
    }

    @RequestMapping("/dk.do")
    @ResponseBody
    public ServerResponse addDk(@RequestParam("dkMoney") String dkMoney,
                                @RequestParam("dkPhone") String dkPhone,
                                @RequestParam("dkJgId") String dkJgId,
                                HttpServletRequest httpServletRequest){
        // All three parameters are required by @RequestParam, so a request missing one fails
        // before this method runs. The service's boolean result alone decides between the
        // "Successed" and "Fail" messages.
        if (iDkServices.addDk(dkMoney,dkPhone,dkJgId,httpServletRequest))
            return ServerResponse.createBySuccessMsg("Successed");
        return ServerResponse.createByErrorMsg("Fail");
    }

    @RequestMapping("/queryByShUserId.do")
    @ResponseBody
    public ServerResponse queryByShUserId(HttpServletRequest httpServletRequest){
        // The service works out from the request which records belong to the caller; the
        // controller passes the request along unchanged.
        return ServerResponse.createBySuccess(iDkServices.queryByShUserId(httpServletRequest));
    }

}
