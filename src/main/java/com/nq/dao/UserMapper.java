/*
 * Gives MyBatis-Plus's generic CRUD operations for User rows to the services that inject it.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.User;

public interface UserMapper extends BaseMapper<User> {
}
