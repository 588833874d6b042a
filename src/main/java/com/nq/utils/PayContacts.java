package com.nq.utils;

/**
 * 支付变量
 */
public class PayContacts {

    //信享付商户私钥
    public static String TWO_PAY_KEY = "YOUR_PAY_KEY";
    //信享付接口域名
    public static String TWO_PAY_BASE_URL = "https://api.eggoout.com";
    //充值下单接口路径
    public static String TWO_PAY_RECHARGE = "/payin/unifiedorder.do";
}
