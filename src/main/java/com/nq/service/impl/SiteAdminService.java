/*
 * Manages admin accounts in the site_admin table through SiteAdminMapper's MyBatis-Plus methods.
 * The result helper turns each write into a ServerResponse and reports success only when at least
 * one row changed, so updating or deleting an unknown id comes back as an error.
 */
package com.nq.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.nq.common.ServerResponse;
import com.nq.dao.SiteAdminMapper;
import com.nq.pojo.SiteAdmin;
import com.nq.service.ISiteAdminService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SiteAdminService implements ISiteAdminService {

    @Resource
    SiteAdminMapper siteAdminMapper;

    @Override
    public ServerResponse<PageInfo> listByAdmin(String adminName, String adminPhone, HttpServletRequest request, int pageNum, int pageSize) {
        // Must come directly before the query, because PageHelper pages only the next statement,
        // here selectList. PageInfo then carries the page rows together with the total count.
        PageHelper.startPage(pageNum, pageSize);
        QueryWrapper<SiteAdmin> queryWrapper = new QueryWrapper<>();
        // Adds a LIKE condition only when the filter has text. For example, adminPhone 22 matches
        // 222, and blank filters list all admins.
        queryWrapper.like(StringUtils.hasText(adminName), "admin_name", adminName);
        queryWrapper.like(StringUtils.hasText(adminPhone), "admin_phone", adminPhone);
        return ServerResponse.createBySuccess(new PageInfo<>(siteAdminMapper.selectList(queryWrapper)));
    }

    @Override
    public ServerResponse updateLock(Integer adminId) {
        SiteAdmin siteAdmin = siteAdminMapper.selectById(adminId);
        if (siteAdmin == null) {
            return ServerResponse.createByErrorMsg("No such admin");
        }
        // Unboxes isLock, so a null value throws; any value other than 1 becomes 1, and 1 becomes
        // 0.
        siteAdmin.setIsLock(siteAdmin.getIsLock() == 1 ? 0 : 1);
        return result(siteAdminMapper.updateById(siteAdmin));
    }

    @Override
    public ServerResponse add(SiteAdmin siteAdmin) {
        return result(siteAdminMapper.insert(siteAdmin));
    }

    @Override
    public ServerResponse update(SiteAdmin siteAdmin) {
        return result(siteAdminMapper.updateById(siteAdmin));
    }

    @Override
    public ServerResponse count() {
        // A null wrapper means no condition, so every row is counted.
        return ServerResponse.createBySuccess(siteAdminMapper.selectCount(null));
    }

    @Override
    public ServerResponse deleteAdmin(Integer adminId) {
        return result(siteAdminMapper.deleteById(adminId));
    }

    private ServerResponse result(int rows) {
        if (rows > 0) {
            return ServerResponse.createBySuccess();
        }
        return ServerResponse.createByError();
    }
}
