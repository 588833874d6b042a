/*
 * Maps a row of the user_position table. Prices and profit figures are BigDecimal so money keeps
 * an exact decimal scale, while the order direction is a String.
 */
package com.nq.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("user_position")
public class UserPosition {
    @TableId(type = IdType.AUTO, value = "id")
    private Integer id;
    private String stockCode;
    private String sellOrderId;
    private String orderDirection;
    private Integer orderNum;
    private BigDecimal buyOrderPrice;
    private BigDecimal profitAndLose;
    private BigDecimal allProfitAndLose;
}
