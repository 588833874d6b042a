/*
 * Holds one wallet row of the user_assets table as a MyBatis-Plus entity, with each money amount
 * kept as BigDecimal and the wallet kind stored as a string beside its ratio to USDT.
 */
package com.nq.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("user_assets")
public class UserAssets {
    /**
     * 资产ID
     */
    @TableId(type = IdType.AUTO, value = "id")
    private Integer id;

    /**
     * 可用余额
     */
    private BigDecimal availableBalance;

    /**
     * 待补金额
     */
    private BigDecimal amountToBeCovered;


    /**
     * 手续费
     */
    private BigDecimal handlingCharge;

    /**
     * 累计盈亏
     */
    private BigDecimal cumulativeProfitAndLoss;

    /**
     * 交易盈亏
     */
    private BigDecimal profitAndLoss;

    /**
     * 钱包类型
     */
    private String accectType;

    /**
     * 总资产
     */
    private BigDecimal totleAssets;

    /***
     * 钱包类型与USDT兑换比例
     */
    private BigDecimal usdtRatio;



    /**
     * 用户ID
     */
    private Integer userId;

    /**
     * 冻结资金
     */
    private BigDecimal freezeMoney;


}
