/*
 * Scheduled jobs that keep stock data in step with external HTTP feeds. Every three minutes
 * loadAllStock pages through the HG list, inserts rows for codes not yet in the database and
 * caches each listed bean in Redis. Every thirty minutes loadAllCompanies fetches the first
 * company record for each stored stock and caches it. Every three seconds the SZHB symbols' ticks
 * are turned into real-time beans and handed to the mandatory liquidation service, with per-symbol
 * failures logged and skipped.
 */
package com.nq.utils.task.stock;

import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.google.gson.Gson;
import com.nq.dao.StockMapper;
import com.nq.enums.EStockType;
import com.nq.pojo.DataStockBean;
import com.nq.pojo.HBData;
import com.nq.pojo.ReponseBase;
import com.nq.pojo.Stock;
import com.nq.pojo.StockRealTimeBean;
import com.nq.service.IMandatoryLiquidationService;
import com.nq.service.IStockService;
import com.nq.utils.http.HttpClientRequest;
import com.nq.utils.redis.RedisKeyUtil;
import com.nq.utils.stock.BuyAndSellUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class StockTask {
    @Autowired
    IStockService stockService;
    @Autowired
    StockMapper stockMapper;
    @Autowired
    IMandatoryLiquidationService mandatoryLiquidationService;
    private static final Logger log = LoggerFactory.getLogger(StockTask.class);

    public void time(boolean pumAM,boolean pumPM){
        pumAM = false;
        pumPM = false;
        try {
            // The results only reach the log, because reassigning the parameters does not change
            // the caller's values and nothing is returned.
            pumAM = BuyAndSellUtils.isTransTime("9:29", "11:31");
            pumPM = BuyAndSellUtils.isTransTime("12:59", "15:00");
        } catch (Exception e) {
            log.error("= {}", e);
        }
        log.info("am = {}  pm = {}",pumAM,pumPM);
    }


    @Scheduled(cron = "0 0/3 *  * * ?")//每3分钟执行一次
    public void syncINStockData(){
        // This job syncs only the HG type.
        loadAllStock(EStockType.HG);
    }

    @Scheduled(cron = "0 0/30 * * * ?")//每30分钟执行一次
    public void loadStockCompanies(){
        loadAllCompanies();
    }

    public void loadAllCompanies(){
        List<Stock> list = stockMapper.findStockList();
        for (int i=0;i<list.size();i++){
            Stock stock = list.get(i);
            EStockType eStockType = EStockType.getEStockTypeByCode(stock.getStockType());
            // The query asks for one record per stock; a response with no data array, or an empty
            // one, throws inside the try, and that stock is logged and skipped.
            String url = eStockType.stockUrl+"companies?pid="+stock.getStockCode()+"&country_id="+eStockType.getContryId()+"&size=1&page=1&key="+eStockType.stockKey;
            String result = HttpClientRequest.doGet(url);
            try {
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONObject companies = jsonObject.getJSONArray("data").getJSONObject(0);
                // The object becomes JSON text here, and setCacheCompanies stores that text as it is.
                RedisKeyUtil.setCacheCompanies(stock,new Gson().toJson(companies));
            }catch (Exception e){
                log.error("公司信息获取失败 {}", stock.getStockCode(), e);
            }
        }
    }

    public void loadAllStock(EStockType eStockType) {
        log.info("同步股票 数据 {}",eStockType.getCode());
        List<DataStockBean> list = new ArrayList<>();
        // Starting at 1 forces at least one request; after that, the total from the latest
        // response decides whether another 1000-row page is needed, so a total of 2350 takes pages
        // 0, 1 and 2 (1000 + 1000 + 350) before the loop stops.
        int totleStock = 1;
        int page=0;
        try {
            while (totleStock > list.size()) {
                try {
                    String url = eStockType.stockUrl + "list?country_id=" + eStockType.getContryId() + "&size=1000&page=" + page + "&key=" + eStockType.stockKey;
                    String data = HttpClientRequest.doGet(url);
                    ReponseBase reponseBase = new Gson().fromJson(data, ReponseBase.class);

                    list.addAll(reponseBase.getData());
                    page++;
                    totleStock = reponseBase.getTotal();
                }catch (Exception e){
                    e.printStackTrace();
                    // A failed page ends paging but keeps the rows gathered so far, and they are
                    // still saved and cached below.
                    break;
                }
            }
            for (DataStockBean o : list) {
                // Existing codes are left untouched in the database and only missing ones are
                // inserted, but every listed bean is cached.
                Stock stock = stockMapper.findStockByCode(o.getId());
                if (stock == null) {
                    //新的股票

                    stock = new Stock();
                    stock.setStockCode(o.getId());
                    stock.setStockName(o.getName());
                    stock.setStockType(eStockType.getCode());
                    // When the feed gives no type, the gid falls back to the type code.
                    if(o.getType()==null){
                        stock.setStockGid(eStockType.getCode());
                    }else {
                        stock.setStockGid(o.getType());
                    }

                    // US listings use the feed's symbol as spell, while other markets use its
                    // ticker.
                    if(eStockType.getCode().equals("US")){
                        stock.setStockSpell(o.getSymbol());
                    }else {
                        stock.setStockSpell(o.getTicker());
                    }
                    stock.setIsLock(0);
                    stock.setIsShow(0);
                    stock.setDataBase(0);
                    stock.setAddTime(new Date());
                    stockMapper.insert1(stock);
                }
                // This also runs for existing rows, so the cached base data is refreshed on each
                // run for every listed code.
                RedisKeyUtil.setCaCheKeyBaseStock(eStockType, o);
            }

            log.info("同步股票 数据 成功 {}  总共同步数据 {}", eStockType.getCode(), list.size());
        } catch (Exception e) {
            log.error("同步出错", e);
        }
    }

    @Scheduled(cron = "0/3 * * * * ?")//每三秒执行一次
    public void sysnInstockData() {
        // The SZHB rows are read from the database on each run, so newly added symbols are picked
        // up by the next three-second tick.
        QueryWrapper<Stock> queryWrapper = new QueryWrapper<Stock>();
        queryWrapper.eq("stock_type",EStockType.SZHB.getCode());
        List<Stock> stockList = stockMapper.selectList(queryWrapper);
        for (int i=0;i<stockList.size();i++) {
            try {
                String url=EStockType.SZHB.stockUrl+"market/detail?symbol=" + stockList.get(i).getStockCode();
                String hdata = HttpClientRequest.doGet(url);
                HBData hbData = new Gson().fromJson(hdata,HBData.class);
                StockRealTimeBean stockRealTimeBean = new StockRealTimeBean();
                // Tick close is used as last and open as bid, while last_close is fixed at "0.00".
                stockRealTimeBean.setLast(hbData.getTick().getClose()+"");
                stockRealTimeBean.setHigh(hbData.getTick().getHigh()+"");
                stockRealTimeBean.setPid(stockList.get(i).getStockCode());
                stockRealTimeBean.setLow(hbData.getTick().getLow()+"");
                stockRealTimeBean.setBid(hbData.getTick().getOpen()+"");
                stockRealTimeBean.setLast_close("0.00");
                BigDecimal change=new BigDecimal(hbData.getTick().getClose()).subtract(new BigDecimal(hbData.getTick().getOpen()));
                // The change in percent, like the pcp of the other feeds. An open of zero throws, and
                // that symbol is skipped.
                change=change.multiply(new BigDecimal(100)).divide(new BigDecimal(hbData.getTick().getOpen()),2,BigDecimal.ROUND_UP);
                // The divide already leaves two decimals, and ROUND_UP rounds away from zero: an
                // open of 3 and a close of 3.1 give 10/3 = 3.333…, which becomes a pcp of 3.34.
                stockRealTimeBean.setPcp(change.setScale(2,BigDecimal.ROUND_UP).toString());
                mandatoryLiquidationService.RealTimeDataProcess(EStockType.SZHB, stockRealTimeBean);
            }catch (Exception e){
                // 单个品种获取失败时跳过
                log.error("SZHB 行情获取失败 {}", stockList.get(i).getStockCode(), e);
            }
        }
    }

}
