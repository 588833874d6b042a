/*
 * Manages payment channel records through PayChnnelMapper and wraps each result in ServerResponse.
 * Writes report success only when the mapper reports at least one affected row. The two queries
 * differ only in that the user-facing one also requires is_show = 1, while the admin one returns
 * all channels of the given type.
 */
package com.nq.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.nq.common.ServerResponse;
import com.nq.dao.PayChnnelMapper;
import com.nq.pojo.PayChnnel;
import com.nq.service.IPayChnnelServices;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PayChnnelServices implements IPayChnnelServices {

    @Resource
    PayChnnelMapper mapper;

    @Override
    public ServerResponse addPayChnnel(PayChnnel payChnnel) {
        // An insert affecting zero rows yields the generic error response.
        if (mapper.insert(payChnnel) > 0) {
            return ServerResponse.createBySuccess();
        }
        return ServerResponse.createByError();
    }

    @Override
    public ServerResponse deletePayChnnel(Integer id) {
        if (mapper.deleteById(id) > 0) {
            return ServerResponse.createBySuccess();
        }
        return ServerResponse.createByError();
    }

    @Override
    public ServerResponse queryPayChnnel(Integer chnnelType) {

        QueryWrapper<PayChnnel> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("channel_type", chnnelType);
        // Channels whose is_show is not 1 are left out of this user-facing list.
        queryWrapper.eq("is_show", 1);
        return ServerResponse.createBySuccess(mapper.selectList(queryWrapper));
    }

    @Override
    public ServerResponse queryAdminPayChnnel(Integer chnnelType) {

        QueryWrapper<PayChnnel> queryWrapper = new QueryWrapper<>();
        // There is no visibility filter here, so hidden channels are included.
        queryWrapper.eq("channel_type", chnnelType);

        return ServerResponse.createBySuccess(mapper.selectList(queryWrapper));
    }

    @Override
    public ServerResponse updatePayChnnel(PayChnnel payChnnel) {
        // updateById affects zero rows when no record has the id, which produces the error
        // response.
        if (mapper.updateById(payChnnel) > 0) {
            return ServerResponse.createBySuccess();
        }
        return ServerResponse.createByError();
    }
}
