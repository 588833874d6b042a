/*
 * Shares one Jedis pool, built at class load from redis.host and redis.port, for plain string set
 * and get. Each call borrows a connection and gives it back to the pool when done.
 */
package com.nq.utils.redis;

import com.nq.utils.PropertiesUtil;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class RedisShardedPoolUtils {
    /**
     * parseInt throws when redis.port is missing or not a number, which makes class initialization
     * fail.
     */
    private static final JedisPool pool = new JedisPool(PropertiesUtil.getProperty("redis.host"), Integer.parseInt(PropertiesUtil.getProperty("redis.port")));

    public static String set(String key, String value) {
        try (Jedis jedis = pool.getResource()) {
            return jedis.set(key, value);
        }
    }

    public static String get(String key) {
        try (Jedis jedis = pool.getResource()) {
            return jedis.get(key);
        }
    }
}
