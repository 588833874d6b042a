/*
 * Key prefixes for the Redis cache of base stock data, real-time quotes and company info.
 */
package com.nq.utils.redis;

public class RedisKeyConstant {

    public static final String RK_BASE_STOCK="rk_base_stock";

    public static final String RK_REAL_TIME_STOCK="rk_real_time_stock";

    public static final String RK_COMPANY_INFO="rk_company_info";
}
