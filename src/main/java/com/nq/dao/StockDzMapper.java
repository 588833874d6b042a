/*
 * Mapper for StockDz that adds a keyword search; @Param exposes the argument to the query under
 * the name keyWords.
 */
package com.nq.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.nq.pojo.StockDz;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface StockDzMapper extends BaseMapper<StockDz> {
    List<StockDz> findStockListByKeyWords(@Param("keyWords") String keyWords);
}
