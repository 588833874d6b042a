/*
 * Gives MyBatis-Plus's generic CRUD operations for UserPendingorder rows to the services that
 * inject it.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.UserPendingorder;

public interface UserPendingorderMapper extends BaseMapper<UserPendingorder> {
}
