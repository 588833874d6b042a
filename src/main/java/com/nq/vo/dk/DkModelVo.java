/*
 * Carries one loan record between layers: amounts, state, details, the borrower's id, phone, name
 * and channel, and a creation time, with plain getters and setters.
 */
package com.nq.vo.dk;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class DkModelVo {
    /**
     * id is the only numeric field; the amounts and the user id are kept as strings, so any
     * arithmetic or lookup must convert them first.
     */
    private Integer id;
    private String dkMoney;//贷款金额
    private String spMoney;//抽成金额
    private String dkUserId;//用户id
    private String dkState;//贷款状态
    private String dkMessage;//贷款细则
    private String dkPhone;//手机号
    private String dkUserName;//姓名
    private String dkJgName;//渠道
    /**
     * Spring uses this pattern when it binds request text to the Date, so values must be
     * year-month-day followed by hour:minute:second in 24-hour time, and other shapes fail to
     * bind.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;//创建时间

    public String getDkJgName() {
        return dkJgName;
    }

    public void setDkJgName(String dkJgName) {
        this.dkJgName = dkJgName;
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

    public String getDkPhone() {
        return dkPhone;
    }

    public void setDkPhone(String dkPhone) {
        this.dkPhone = dkPhone;
    }

    public String getDkUserName() {
        return dkUserName;
    }

    public void setDkUserName(String dkUserName) {
        this.dkUserName = dkUserName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }


}
