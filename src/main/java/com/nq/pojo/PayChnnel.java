/*
 * Maps a row of the pay_chnnel table describing one payment channel. Every column except the
 * auto-increment id, including isShow and sort, is a String.
 */
package com.nq.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

@Data
@TableName("pay_chnnel")
public class PayChnnel {
    @TableId(type = IdType.AUTO, value = "id")
    private Integer id;
    private String channelName;
    private String channelType;
    private String channelDesc;
    private String channelMethod;
    private String isShow;
    private String sort;
}
