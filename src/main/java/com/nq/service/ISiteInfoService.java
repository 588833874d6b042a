/*
 * Declares reading, adding and updating SiteInfo, each answering with a ServerResponse; getInfo
 * differs from get only by taking the HTTP request.
 */
package com.nq.service;

import com.nq.common.ServerResponse;
import com.nq.pojo.SiteInfo;

import javax.servlet.http.HttpServletRequest;

public interface ISiteInfoService {

    ServerResponse get();

    ServerResponse add(SiteInfo siteInfo);

    ServerResponse update(SiteInfo siteInfo);

    /**
     * 获取网站配置信息
     * @param request
     * @return
     */
    ServerResponse getInfo(HttpServletRequest request);
}
