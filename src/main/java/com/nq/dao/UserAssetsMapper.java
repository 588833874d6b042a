/*
 * Mapper for UserAssets that exposes only the CRUD inherited from BaseMapper.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.UserAssets;

public interface UserAssetsMapper extends BaseMapper<UserAssets> {

}
