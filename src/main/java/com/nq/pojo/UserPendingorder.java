/*
 * Maps a row of the user_pendingorder table. The admin service builds one from string parameters,
 * parsing buyNum, buyType and lever as integers and targetPrice as a BigDecimal, and leaves status
 * and addTime unset.
 */
package com.nq.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("user_pendingorder")
public class UserPendingorder {
    @TableId(type = IdType.AUTO, value = "id")
    private Integer id;
    private Integer userId;
    private String stockCode;
    private Integer buyNum;
    private Integer buyType;
    private Integer lever;
    private BigDecimal targetPrice;
    private Integer status;
    private Date addTime;
}
