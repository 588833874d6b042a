/*
 * Persistence for DkJgBean records: the CRUD inherited from BaseMapper plus a parameterless
 * queryAll list query.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.DkJgBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository public interface DkJGMapper extends BaseMapper<DkJgBean> {

    List<DkJgBean> queryAll();
}
