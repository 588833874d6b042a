/*
 * Recomputes profit and loss for stored positions in one stock when a real-time quote arrives,
 * then caches the quote through RedisKeyUtil. Each matching position's result is written as both
 * current and total profit. The updates share one transaction, so a runtime exception rolls back
 * rows already updated.
 */
package com.nq.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.nq.dao.UserPositionMapper;
import com.nq.enums.EStockType;
import com.nq.pojo.StockRealTimeBean;
import com.nq.pojo.UserPosition;
import com.nq.service.IMandatoryLiquidationService;
import com.nq.utils.redis.RedisKeyUtil;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MandatoryLiquidationService implements IMandatoryLiquidationService {

    @Resource
    UserPositionMapper userPositionMapper;

    //更新用户的持仓信息
    @Override
    @Transactional
    public void RealTimeDataProcess(EStockType eStockType, StockRealTimeBean timeBean) {
        //查询用户的仓位，然后修改盈亏比

        QueryWrapper<UserPosition> upQuery = new QueryWrapper<>();
        // Positions are matched by stock_code equal to the quote's pid.
        upQuery.eq("stock_code", timeBean.getPid());
        upQuery.isNotNull("sell_order_id");//暂时不平仓的不更新盈亏比
        List<UserPosition> userPositionList = userPositionMapper.selectList(upQuery);

        for (int i = 0; i < userPositionList.size(); i++) {
            UserPosition userPosition = userPositionList.get(i);
            //计算盈亏
            BigDecimal bigDecimal = new BigDecimal(timeBean.getLast()).subtract(userPosition.getBuyOrderPrice())
                    .multiply(new BigDecimal(userPosition.getOrderNum().intValue()));

            // For example, last 12.5, buy 10 and quantity 100 give 250, and any direction other
            // than 买涨 gets -250.
            if (!userPosition.getOrderDirection().equals("买涨")) {
                bigDecimal = bigDecimal.negate();
            }

            userPosition.setProfitAndLose(bigDecimal);//目前的盈利情况

            //记录盈亏的总数
            userPosition.setAllProfitAndLose(bigDecimal);

            userPositionMapper.updateById(userPosition);
        }

        //存储到缓存中
        RedisKeyUtil.setCacheRealTimeStock(eStockType, timeBean);
    }
}
