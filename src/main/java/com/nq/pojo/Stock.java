/*
 * Maps a row of the stock table. MyBatis-Plus maps camelCase fields to snake_case columns, such as
 * stockCode to stock_code, the value StockMapper.findStockByCode takes.
 */
package com.nq.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("stock")
public class Stock {
    @TableId(type = IdType.AUTO, value = "id")
    private Integer id;
    private String stockName;
    private String stockCode;
    private String stockSpell;
    private String stockType;
    private String stockGid;
    private Integer isLock;
    private Integer isShow;
    private Integer dataBase;
    private Date addTime;
}
