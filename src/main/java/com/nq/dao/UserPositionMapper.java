/*
 * Gives MyBatis-Plus's generic CRUD operations for UserPosition rows to the services that inject
 * it.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.UserPosition;

public interface UserPositionMapper extends BaseMapper<UserPosition> {
}
