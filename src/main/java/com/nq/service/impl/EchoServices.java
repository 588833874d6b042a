/*
 * Sells fixed-term 陪聊 products and pays them out at maturity. buyECho records an order in state
 * "1" with an end time a set number of days ahead, and adjusts the buyer's balance through
 * IUserService.updateAmt. Each run of sendMoney takes state-1 orders whose end time has passed,
 * credits principal plus rate percent, and moves them to state "2". The other methods are plain
 * CRUD over EChoMapper.
 */
package com.nq.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.nq.dao.EChoMapper;
import com.nq.dao.OrderEchoMapper;
import com.nq.pojo.EChoBean;
import com.nq.pojo.OrderEchoBean;
import com.nq.pojo.User;
import com.nq.service.IEchoServices;
import com.nq.service.IUserService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EchoServices implements IEchoServices {

    @Autowired
    EChoMapper eChoMapper;

    @Autowired
    OrderEchoMapper orderEchoMapper;

    @Autowired
    IUserService iUserService;

    @Override
    public List<EChoBean> queryList() {
        return eChoMapper.selectQueryAll();
    }


    /**
     * 购买陪聊
     * @param eId
     * @param money
     * @param request
     * @return
     */
    @Override
    public boolean buyECho(String eId, Integer money,HttpServletRequest request) {
        User user = iUserService.getCurrentRefreshUser(request);
        if (user == null) return false;
        // Rejects a missing or non-positive amount before any lookup or balance change.
        if (money == null || money <= 0) return false;
        // eId must be numeric text, otherwise Integer.parseInt throws NumberFormatException
        // instead of returning false.
        EChoBean eChoBean = eChoMapper.selectById(Integer.parseInt(eId));
        if (eChoBean == null)return false;
        OrderEchoBean orderEchoBean = new OrderEchoBean();
        orderEchoBean.setEid(eChoBean.getId().toString());
        orderEchoBean.setReturnOfRate(eChoBean.getReturnOfRate());
        orderEchoBean.setUserId(user.getId()+"");
        Long buyTime = System.currentTimeMillis();
        orderEchoBean.setBuyTime(buyTime);
        // returnTime is a day count converted to milliseconds, computed in long. For example, "3"
        // gives 3*86,400,000 = 259,200,000 ms after buyTime.
        orderEchoBean.setEndTime(buyTime+Long.parseLong(eChoBean.getReturnTime())*24*60*60*1000);
        orderEchoBean.setMoney(money.toString());
        orderEchoBean.setState("1");
        // The balance call uses mode 1 here and mode 0 for payouts in sendMoney, and it runs
        // before the order row is inserted.
        iUserService.updateAmt(user.getId(),money.toString(),1);
        return orderEchoMapper.insert(orderEchoBean)>=1;
    }


    /**
     * 当前登录用户的陪聊订单
     * @param request
     * @return
     */
    @Override
    public List<OrderEchoBean> queryOrderEcho(HttpServletRequest request) {
        User user = iUserService.getCurrentRefreshUser(request);
        if (user == null) return new ArrayList<>();
        return orderEchoMapper.queryByUserId(user.getId());
    }

    @Override
    public List<OrderEchoBean> queryALLOrderEcho() {
        return orderEchoMapper.queryAll();
    }

    @Override
    public void sendMoney() {
        QueryWrapper<OrderEchoBean> queryWrapper = new QueryWrapper<>();
        // Matches open orders whose end_time, in epoch milliseconds as set by buyECho, is at or
        // before now.
        queryWrapper.eq("state",1);
        queryWrapper.le("end_time",System.currentTimeMillis());
        List<OrderEchoBean> list = orderEchoMapper.selectList(queryWrapper);

        for (int i =0;i<list.size();i++){

            OrderEchoBean orderEchoBean = list.get(i);
            // money and returnOfRate must be whole-number strings, because Long.parseLong rejects
            // decimals.
            BigDecimal money = BigDecimal.valueOf(Long.parseLong(orderEchoBean.getMoney()));//本金
            BigDecimal rate = BigDecimal.valueOf(Long.parseLong(orderEchoBean.getReturnOfRate()));//收益率
            // Payout is principal × (1 + rate/100). For example, money 1000 and rate 5 give 1.05 ×
            // 1000 = 1050.00. Dividing by 100 always terminates and leaves at most two decimals,
            // so setScale(2) needs no rounding mode.
            String payout = rate.divide(BigDecimal.valueOf(100)).add(BigDecimal.ONE).multiply(money).setScale(2).toString();//最后分的钱
            iUserService.updateAmt(Integer.parseInt(orderEchoBean.getUserId()),payout,0);
            // State "2" keeps later runs from paying this order again.
            orderEchoBean.setState("2");
            orderEchoMapper.updateById(orderEchoBean);
        }
    }

    /**
     * 增加陪聊
     * @param eChoBean
     * @return
     */
    @Override
    public int insertEcho(EChoBean eChoBean) {
        return eChoMapper.insert(eChoBean);
    }

    @Override
    public int updateEcho(EChoBean eChoBean) {
        return eChoMapper.updateById(eChoBean);
    }

    @Override
    public int deletet(Integer id) {
        return eChoMapper.deleteById(id);
    }
}
