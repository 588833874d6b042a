/*
 * Mapper for OrderEchoBean that adds two list queries to the inherited CRUD: one filtered by an
 * Integer user id and one returning every row.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.OrderEchoBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface OrderEchoMapper extends BaseMapper<OrderEchoBean> {
    List<OrderEchoBean> queryByUserId(Integer userId);
    List<OrderEchoBean> queryAll();
}
