/*
 * BaseMapper for PayChnnel with no added methods and no mapper annotations.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.PayChnnel;

public interface PayChnnelMapper extends BaseMapper<PayChnnel>{
}
