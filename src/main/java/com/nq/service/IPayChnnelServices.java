package com.nq.service;

import com.nq.common.ServerResponse;
import com.nq.pojo.PayChnnel;

/**
 * Every method returns a raw ServerResponse, so callers must cast the payload. Single entries are
 * addressed by a parameter named versionId.
 */
public interface IPayChnnelServices {
    /**
     * 添加支付渠道
     * @param payChnnel
     * @return
     */
    ServerResponse addPayChnnel(PayChnnel payChnnel);

    /**
     * 删除支付渠道
     * @param versionId
     * @return
     */
    ServerResponse deletePayChnnel(Integer versionId);

    /**
     * 根据id查找支付渠道
     * @param versionId
     * @return
     */
    ServerResponse queryPayChnnel(Integer versionId);

    /**
     * 查找该多个支付渠道
     * @param tag
     * @return
     */
    ServerResponse queryAdminPayChnnel(Integer tag);

    /**
     * 修改支付渠道
     * @param payChnnel
     * @return
     */
    ServerResponse updatePayChnnel(PayChnnel payChnnel);

}
