/*
 * Gives MyBatis-Plus's generic CRUD operations for SiteAdmin rows to the services that inject it.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.SiteAdmin;

public interface SiteAdminMapper extends BaseMapper<SiteAdmin> {
}
