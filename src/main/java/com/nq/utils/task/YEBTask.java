/*
 * Runs the echo service's sendMoney at minute zero of every hour through Spring's scheduler, where
 * the cron fields are second, minute and hour.
 */
package com.nq.utils.task;

import com.nq.service.IEchoServices;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Controller;

@Controller
public class YEBTask {
    @Autowired
    IEchoServices echoServices;

    /**
     * @Description: 自动计算余额宝收入
     */
    @Scheduled(cron ="0 0 0/1 * * ?")
    public void sendYEBMoney(){
        echoServices.sendMoney();
    }
}
