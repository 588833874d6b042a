/*
 * Maps a row of the order_echo table. Amounts, rate, state and both ids are Strings, while buyTime
 * and endTime are Long values.
 */
package com.nq.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

@Data
@TableName("order_echo")
public class OrderEchoBean {
    @TableId(type = IdType.AUTO, value = "id")
    private Integer id;
    private String eid;
    private String userId;
    private String money;
    private String returnOfRate;
    private Long buyTime;
    private Long endTime;
    private String state;
}
