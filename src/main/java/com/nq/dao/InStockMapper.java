/*
 * Mapper for DataStockBean that declares nothing itself, so it offers only the CRUD and wrapper
 * queries inherited from BaseMapper.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.DataStockBean;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface InStockMapper extends BaseMapper<DataStockBean> {


}
