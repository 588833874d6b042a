/*
 * Declares the admin-account operations that SiteAdminService carries out on the site_admin table.
 * Every method answers with a ServerResponse, and the list is paged by pageNum and pageSize.
 */
package com.nq.service;

import com.github.pagehelper.PageInfo;
import com.nq.common.ServerResponse;
import com.nq.pojo.SiteAdmin;

import javax.servlet.http.HttpServletRequest;

public interface ISiteAdminService {

    ServerResponse<PageInfo> listByAdmin(String adminName, String adminPhone, HttpServletRequest request, int pageNum, int pageSize);

    /**
     * Locks an unlocked admin and unlocks a locked one.
     */
    ServerResponse updateLock(Integer adminId);

    ServerResponse add(SiteAdmin siteAdmin);

    ServerResponse update(SiteAdmin siteAdmin);

    ServerResponse count();

    /**
     * Answers an error when no row was deleted, such as for an unknown id.
     */
    ServerResponse deleteAdmin(Integer adminId);
}
