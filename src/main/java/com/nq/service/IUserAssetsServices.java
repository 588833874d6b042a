/*
 * Declares per-user asset access keyed by an asset type string and a user id: one record, all
 * records, the available balance, and a balance change.
 */
package com.nq.service;

import com.nq.common.ServerResponse;
import com.nq.enums.EUserAssets;
import com.nq.pojo.UserAssets;

import java.math.BigDecimal;
import java.util.List;

public interface IUserAssetsServices {

    UserAssets assetsByTypeAndUserId(String assetType, Integer userId);

    ServerResponse updateUserAssets(Integer userId, String assetType);

    List<UserAssets> assetsByUserId(Integer userId);

    BigDecimal getAvailableBalance(String assetType, Integer userId);

    /**
     * 余额变化
     */
    Boolean availablebalanceChange(String assetType, Integer userId, EUserAssets freezingFunds, BigDecimal tradingPrice, String log, String orderNo);

}
