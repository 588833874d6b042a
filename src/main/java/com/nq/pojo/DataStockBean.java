/*
 * Holds one quote record in which every field, including prices, volumes and counts, is a String.
 * Lombok's @Data generates the accessors, equals, hashCode and toString, so nothing here parses or
 * checks a value.
 */
package com.nq.pojo;

import lombok.Data;

@Data
public class DataStockBean {

    private String AvgVolume;
    private String Chg;
    private String ChgPct;
    private String FundamentalBeta;
    private String FundamentalDividend;
    private String FundamentalEps;
    private String FundamentalMarketCap;
    private String FundamentalRatio;
    private String FundamentalRevenue;
    private String FundamentalSharesOutstanding;
    private String High;
    private String Id;
    private String IsOpen;
    private String Last;
    private String LastPairDecimal;
    private String Low;
    private String Name;
    private String Open;
    private String PrevClose;
    private String Symbol;
    private String Time;
    private String Volume;
    /**
     * This is the only lowercase field, yet Lombok still names its accessors getType and setType,
     * matching getAvgVolume for AvgVolume.
     */
    private String type;
    private String Code;
    private String Ticker;
}
