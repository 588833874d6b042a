/*
 * Maps a row of the echo table. Apart from the auto-increment id, every column, the rate included,
 * is held as a String.
 */
package com.nq.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

@Data
@TableName("echo")
public class EChoBean {
    @TableId(type = IdType.AUTO, value = "id")
    private Integer id;
    private String title;
    private String edesc;
    private String isOpen;
    private String returnTime;
    private String returnOfRate;
}
