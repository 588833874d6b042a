/*
 * Inherited CRUD works on DkModel, while the two custom queries return DkModelVo view objects;
 * queryByShUserId filters by a String user id.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.DkModel;
import com.nq.vo.dk.DkModelVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DkMapper extends BaseMapper<DkModel> {

    List<DkModelVo> queryDk();
    List<DkModelVo> queryByShUserId(String shuserId);
}
