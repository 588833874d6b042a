/*
 * Maps a row of the user table; UserService.login finds a row by phone and compares userPwd to the
 * submitted password with String.equals.
 */
package com.nq.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

@Data
@TableName("user")
public class User {
    @TableId(type = IdType.AUTO, value = "id")
    private Integer id;
    private String phone;
    private String userPwd;
    private String realName;
}
