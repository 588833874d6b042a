/*
 * MyBatis-Plus mapper for Bank, registered as a MyBatis mapper and a Spring repository. It
 * inherits CRUD from BaseMapper and adds a queryAll list.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.Bank;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface BankMapper extends BaseMapper<Bank> {
    List<Bank> queryAll();
}
