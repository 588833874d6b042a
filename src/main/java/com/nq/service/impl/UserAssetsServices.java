/*
 * Keeps per-user asset rows keyed by account type and user id, and changes their balances. The
 * lookup by type and user inserts an empty row when none exists, then reads it back. The balance
 * query and the typed balance change both go through that lookup, so either one can create the
 * row. The adjustment by row id is separate: it loads an existing row and fails if none is found.
 */
package com.nq.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.nq.common.ServerResponse;
import com.nq.dao.UserAssetsMapper;
import com.nq.enums.EUserAssets;
import com.nq.pojo.UserAssets;
import com.nq.service.IUserAssetsServices;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class UserAssetsServices implements IUserAssetsServices {
    @Resource
    UserAssetsMapper userAssetsMapper;
    @Override
    public UserAssets assetsByTypeAndUserId(String accetType,Integer userId) {
        // SZHB assets are stored under the US account type
        if(accetType.equals("SZHB")){
            accetType = "US";
        }
        // The same wrapper is used for the first read and the re-read after an insert, so both
        // match on the mapped account type.
        QueryWrapper<UserAssets> queryWrapper = new QueryWrapper<UserAssets>();
        queryWrapper.eq("accect_type",accetType);
        queryWrapper.eq("user_id",userId);
        UserAssets userAssets = userAssetsMapper.selectOne(queryWrapper);
        if (userAssets == null){
            userAssets = new UserAssets();
            userAssets.setAccectType(accetType);
            userAssets.setUserId(userId);
            userAssetsMapper.insert(userAssets);
        }
        // Re-queries instead of returning the inserted object, so the caller gets the row as the
        // database holds it.
        return userAssetsMapper.selectOne(queryWrapper);
    }

    @Override
    public ServerResponse updateUserAssets(Integer id, String amt) {
        UserAssets userAssets = userAssetsMapper.selectById(id);
        if(userAssets == null){
            return ServerResponse.createByErrorMsg("用户资产不存在");
        }
        BigDecimal bigAmt = new BigDecimal(amt);
        // Only amounts written with a minus sign are checked against the balance. For example,
        // with a balance of 100, "-150" negates to 150, and 100 < 150 returns the
        // insufficient-balance error. With "-50" the new balance is 50. Positive amounts are added
        // without a check.
        if(amt.contains("-")){
            if(userAssets.getAvailableBalance().compareTo(bigAmt.negate())<0){
                return ServerResponse.createByErrorMsg("账户余额不足");
            }
        }
        // The change is computed in memory and written with updateById. A zero update count is
        // reported as a failure.
        userAssets.setAvailableBalance(userAssets.getAvailableBalance().add(bigAmt));
        if(userAssetsMapper.updateById(userAssets) > 0){
            return ServerResponse.createBySuccess();
        }
        return ServerResponse.createByErrorMsg("修改金额失败");
    }

    @Override
    public List<UserAssets> assetsByUserId(Integer userId) {
        QueryWrapper<UserAssets> queryWrapper = new QueryWrapper<UserAssets>();
        queryWrapper.eq("user_id",userId);
        // Returns only rows that already exist and never creates one.
        return userAssetsMapper.selectList(queryWrapper);
    }

    @Override
    public BigDecimal getAvailableBalance(String accetType, Integer userId) {
        if(accetType.equals("SZHB")){
            accetType = "US";
        }
        return assetsByTypeAndUserId(accetType,userId).getAvailableBalance();
    }

    @Override
    public Boolean availablebalanceChange(String accetType, Integer userId, EUserAssets eUserAssets, BigDecimal amount, String desc, String descType) {
        if(accetType.equals("SZHB")){
            accetType = "US";
        }
        UserAssets userAssets = assetsByTypeAndUserId(accetType,userId);
        // Each branch compares enum codes. A code that matches no branch leaves all fields
        // unchanged, but the row is still written.
        if(Objects.equals(eUserAssets.getCode(), EUserAssets.BUY.getCode())){
            userAssets.setAvailableBalance(userAssets.getAvailableBalance().add(amount));
            // BUY adds amount to available and its negation to frozen money. With amount -100,
            // available drops by 100 and frozen money rises by 100.
            userAssets.setFreezeMoney(userAssets.getFreezeMoney().add(amount.negate()));
        }else if(Objects.equals(eUserAssets.getCode(), EUserAssets.CLOSE_POSITION.getCode())){
            userAssets.setAvailableBalance(userAssets.getAvailableBalance().add(amount));
            userAssets.setCumulativeProfitAndLoss(userAssets.getCumulativeProfitAndLoss().add(amount));
        }else if(Objects.equals(eUserAssets.getCode(), EUserAssets.CLOSE_POSITION_RETURN_SECURITY_DEPOSIT.getCode())){
            userAssets.setAvailableBalance(userAssets.getAvailableBalance().add(amount));
            userAssets.setFreezeMoney(userAssets.getFreezeMoney().subtract(amount));
        }else if(Objects.equals(eUserAssets.getCode(), EUserAssets.CALCULATE_PROFIT_AND_LOSS.getCode())){
            // Only the unrealised profit and loss moves. The available balance stays as it is.
            userAssets.setProfitAndLoss(userAssets.getProfitAndLoss().add(amount));
        }else if(Objects.equals(eUserAssets.getCode(), EUserAssets.TRANSFER.getCode())){
            userAssets.setAvailableBalance(userAssets.getAvailableBalance().add(amount));
        }else if(Objects.equals(eUserAssets.getCode(), EUserAssets.TOP_UP.getCode())){
            userAssets.setAvailableBalance(userAssets.getAvailableBalance().add(amount));
        }else if(Objects.equals(eUserAssets.getCode(), EUserAssets.WITHDRAW.getCode())){
            userAssets.setAvailableBalance(userAssets.getAvailableBalance().add(amount));
        }
        // True when at least one row was updated.
        return userAssetsMapper.updateById(userAssets) > 0;
    }
}
