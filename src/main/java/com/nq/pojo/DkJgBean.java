/*
 * Maps one row of the dk_jg table: a numeric id and a dkJg string, with hand-written accessors.
 */
package com.nq.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName("dk_jg")
public class DkJgBean {

    /**
     * IdType.AUTO leaves id for the database to assign on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    private String dkJg;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDkJg() {
        return dkJg;
    }

    public void setDkJg(String dkJg) {
        this.dkJg = dkJg;
    }
}
