package com.nq.pay;

import com.nq.utils.PropertiesUtil;

/**
 * The payment gateway's order address and merchant token, from application.properties.
 */
public class PayUtil {
    public static final String PAY_DOWN_ORDER_TOP1 = PropertiesUtil.getProperty("pay.down.order.url");
    public static final String DOWN_TOKEN_TPO1 = PropertiesUtil.getProperty("pay.down.token");
}
