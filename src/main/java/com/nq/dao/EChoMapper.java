/*
 * Mapper for EChoBean that keeps the inherited BaseMapper CRUD and adds one parameterless list
 * query, selectQueryAll.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.EChoBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface EChoMapper extends BaseMapper<EChoBean> {
    List<EChoBean> selectQueryAll();


}
