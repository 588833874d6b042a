/*
 * Maps one row of the dk table for MyBatis-Plus with hand-written accessors: an auto-increment id,
 * a creation time, and every other column held as a String.
 */
package com.nq.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

@TableName("dk")
public class DkModel {

    /**
     * With IdType.AUTO the database assigns id on insert, so a new record normally leaves it null.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * Amounts are Strings, so no numeric format or scale is enforced, and callers must parse them
     * before any arithmetic or comparison.
     */
    private String dkMoney;
    private String spMoney;
    private String dkUserId;
    /**
     * dkState is free text; no allowed set of values is defined here.
     */
    private String dkState;
    private String dkMessage;

    private String dkPhone;

    /**
     * Kept as a String, whereas DkJgBean's id is an Integer.
     */
    private String dkJgId;


    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    public String getDkJgId() {
        return dkJgId;
    }

    public void setDkJgId(String dkJgId) {
        this.dkJgId = dkJgId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDkMoney() {
        return dkMoney;
    }

    public void setDkMoney(String dkMoney) {
        this.dkMoney = dkMoney;
    }

    public String getSpMoney() {
        return spMoney;
    }

    public void setSpMoney(String spMoney) {
        this.spMoney = spMoney;
    }

    public String getDkUserId() {
        return dkUserId;
    }

    public void setDkUserId(String dkUserId) {
        this.dkUserId = dkUserId;
    }

    public String getDkState() {
        return dkState;
    }

    public void setDkState(String dkState) {
        this.dkState = dkState;
    }

    public String getDkMessage() {
        return dkMessage;
    }

    public void setDkMessage(String dkMessage) {
        this.dkMessage = dkMessage;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getDkPhone() {
        return dkPhone;
    }

    public void setDkPhone(String dkPhone) {
        this.dkPhone = dkPhone;
    }
}
