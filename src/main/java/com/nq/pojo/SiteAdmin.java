/*
 * Maps a row of the site_admin table; SiteAdminService.updateLock toggles isLock between 0 and 1.
 */
package com.nq.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("site_admin")
public class SiteAdmin {
    @TableId(type = IdType.AUTO, value = "id")
    private Integer id;
    private String adminName;
    private String adminPhone;
    private String adminPwd;
    /**
     * Must be non-null before updateLock runs, because updateLock unboxes it.
     */
    private Integer isLock;
    private Date addTime;
}
