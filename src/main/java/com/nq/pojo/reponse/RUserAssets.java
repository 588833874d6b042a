/*
 * Carries a wallet's figures to clients as text, mirroring the stored asset record but with every
 * amount as a String and several amounts paired with a USD-suffixed twin.
 */
package com.nq.pojo.reponse;

import lombok.Data;

@Data
public class RUserAssets {

    private Integer id;

    private String availableBalance;

    /**
     * USD counterpart of availableBalance, held as text like the native amount.
     */
    private String availableBalanceUSD;
    /**
     * 待补金额
     */
    private String amountToBeCovered;


    /**
     * 手续费
     */
    private String handlingCharge;

    private String handlingChargeUSD;

    /**
     * 累计盈亏
     */
    private String cumulativeProfitAndLoss;

    private String cumulativeProfitAndLossUSD;

    /**
     * 交易盈亏
     */
    private String profitAndLoss;

    private String profitAndLossUSD;

    /**
     * 钱包类型
     */
    private String accectType;

    /***
     * 钱包类型与USDT兑换比例
     */
    private String usdtRatio;


    /**
     * 用户ID
     */
    private Integer userId;

    /**
     * 冻结资金
     */
    private String freezeMoney;
    private String freezeMoneyUSD;

    /**
     * 总金额
     */
    private String totalMoney;
    /**
     * USD counterpart of totalMoney, the total amount this view reports.
     */
    private String totalMoneyUSD;

    /**
     * 代币名称
     */
    private String symbol;
    private String symbolCode;

}
