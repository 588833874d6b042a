/*
 * Caches stock data in Redis through RedisShardedPoolUtils under keys of the form
 * prefix:typeCode:stockCode. Writers take the type code from an EStockType and the code from the
 * bean, while readers take both from a Stock, so a read finds an entry only when those values
 * match.
 */
package com.nq.utils.redis;

import com.alibaba.fastjson2.JSONObject;
import com.google.gson.Gson;
import com.nq.enums.EStockType;
import com.nq.pojo.DataStockBean;
import com.nq.pojo.Stock;
import com.nq.pojo.StockRealTimeBean;

import org.apache.http.util.TextUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedisKeyUtil {

    private static final Logger log = LoggerFactory.getLogger(RedisKeyUtil.class);

    //缓存基本数据
    public static void setCaCheKeyBaseStock(EStockType eStockType, DataStockBean dataStockBean) {
        // The id used here is what StockTask stores as a Stock's stockCode, which lets
        // getCacheBaseStock find this entry.
        RedisShardedPoolUtils.set(RedisKeyConstant.RK_BASE_STOCK+ ":" + eStockType.getCode() + ":" + dataStockBean.getId(), new Gson().toJson(dataStockBean));
    }

    public static DataStockBean getCacheBaseStock(Stock stock) {
        String data = RedisShardedPoolUtils.get(RedisKeyConstant.RK_BASE_STOCK+ ":" + stock.getStockType() + ":" + stock.getStockCode());
        // Gson returns null for null or empty text, so a missing entry yields null rather than an
        // exception.
        return new Gson().fromJson(data, DataStockBean.class);
    }

    //缓存实时数据
    public static void setCacheRealTimeStock(EStockType eStockType,StockRealTimeBean stockRealTimeBean){
        RedisShardedPoolUtils.set(RedisKeyConstant.RK_REAL_TIME_STOCK+ ":" + eStockType.getCode() + ":" + stockRealTimeBean.getPid(), new Gson().toJson(stockRealTimeBean));
    }

    public static StockRealTimeBean getCacheRealTimeStock(Stock stock){
        String data = RedisShardedPoolUtils.get(RedisKeyConstant.RK_REAL_TIME_STOCK+ ":" + stock.getStockType() + ":" + stock.getStockCode());
        StockRealTimeBean stockRealTimeBean=null;
        if(!TextUtils.isEmpty(data)){
            stockRealTimeBean = new Gson().fromJson(data, StockRealTimeBean.class);
        }
        // When nothing usable is cached, callers get a bean with every price field at "0.00"
        // instead of null, and pid stays unset.
        if(stockRealTimeBean == null){
            stockRealTimeBean=new StockRealTimeBean();
            stockRealTimeBean.setPcp("0.00");
            stockRealTimeBean.setLast("0.00");
            stockRealTimeBean.setHigh("0.00");
            stockRealTimeBean.setLow("0.00");
            stockRealTimeBean.setBid("0.00");
            stockRealTimeBean.setPc("0.00");
            stockRealTimeBean.setAsk("0.00");
        }
        // pcp is returned without its percent sign, so "1.25%" becomes "1.25"; text without % is
        // unchanged.
        stockRealTimeBean.setPcp(stockRealTimeBean.getPcp().replace("%",""));
        return stockRealTimeBean;
    }

    //缓存公司信息
    public static void setCacheCompanies(Stock stock,String jsonobject){
        // The argument is already JSON text, so it is stored as it is.
        RedisShardedPoolUtils.set(RedisKeyConstant.RK_COMPANY_INFO + ":" + stock.getStockType() + ":" + stock.getStockCode(), jsonobject);
    }
    public static JSONObject getCacheCompanies(Stock stock){
        // Company info is read back with fastjson2, though StockTask writes it with Gson.
        String data = RedisShardedPoolUtils.get(RedisKeyConstant.RK_COMPANY_INFO + ":" + stock.getStockType() + ":" + stock.getStockCode());
        // An absent or empty cached value returns null instead of a parsed object.
        if (TextUtils.isEmpty(data)){
            return null;
        }
        return JSONObject.parseObject(data);
    }
}
