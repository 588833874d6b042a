/*
 * Holds one real-time stock quote as plain string fields; Lombok's @Data generates its getters,
 * setters, equals, hashCode and toString.
 */
package com.nq.pojo;

import lombok.Data;

@Data
public class StockRealTimeBean {
	private String pid;
	private String last_dir;
	/**
	 * Prices and times are kept as text, so callers must parse them before doing arithmetic or
	 * comparisons.
	 */
	private String last_numeric;
	private String last;
	private String bid;
	private String ask;
	private String high;
	private String low;
	private String last_close;
	private String pc;
	private String pcp;
	private String pc_col;
	private String turnover_numeric;
	private String time;
	private String timestamp;
}
