/*
 * Handles loan applications and the list of loan institutions. addDk creates an application for
 * the user found from the request, and dksp later overwrites its state, message and approved
 * amount. Applications go through DkMapper and institution rows go through DkJGMapper.
 */
package com.nq.service.impl;

import com.nq.dao.DkJGMapper;
import com.nq.dao.DkMapper;
import com.nq.pojo.DkJgBean;
import com.nq.pojo.DkModel;
import com.nq.pojo.User;
import com.nq.service.IDkServices;
import com.nq.service.IUserService;
import com.nq.utils.timeutil.DateTimeUtil;
import com.nq.vo.dk.DkModelVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 贷款
 */
@Service
public class DkServices implements IDkServices {


    @Autowired
    DkMapper dkMapper;
    @Autowired
    DkJGMapper mapper;

    @Autowired
    IUserService iUserService;


    /**
     * 发起贷款申请
     * @param dkMoney
     * @param phone
     * @param dkjgId
     * @param request
     * @return
     */
    @Override
    public boolean addDk(String dkMoney, String phone, String dkjgId, HttpServletRequest request) {
        // A null user (no resolvable login) returns false before anything is written.
        User user = iUserService.getCurrentRefreshUser(request);
        if (user == null)return false;
        DkModel dkModel = new DkModel();
        dkModel.setDkUserId(user.getId()+"");
        // Formatting and then re-parsing the current time cuts it down to the precision that
        // DateTimeUtil's string pattern keeps.
        dkModel.setCreateTime(DateTimeUtil.strToDate(DateTimeUtil.dateToStr(new Date())));
        dkModel.setDkMoney(dkMoney);
        // New applications start in state "0", and dksp later replaces it with the reviewer's
        // state.
        dkModel.setDkState("0");
        dkModel.setDkJgId(dkjgId);
        dkModel.setDkPhone(phone);
        dkMapper.insert(dkModel);

        return true;
    }

    @Override
    public List<DkModelVo> queryDk() {
        return dkMapper.queryDk();
    }

    @Override
    public boolean dksp(Integer shMoney, String message, Integer state, Integer dkId) {
        // Returns false when no application has this id, so nothing is updated.
        DkModel dkModel = dkMapper.selectById(dkId);
        if (dkModel == null)return false;
        dkModel.setDkMessage(message);
        // Integer inputs are stored as strings, and a null state or amount becomes the text "null"
        // through string concatenation.
        dkModel.setDkState(state+"");
        dkModel.setSpMoney(shMoney+"");
        dkMapper.updateById(dkModel);
        return true;
    }


    /**
     * 贷款机构信息
     * @return
     */
    @Override
    public List<DkJgBean> queryAll() {
        return mapper.queryAll();
    }

    @Override
    public List<DkModelVo> queryByShUserId(HttpServletRequest httpServletRequest) {

        User user = iUserService.getCurrentRefreshUser(httpServletRequest);
        // Without a logged-in user, an empty list is returned rather than null.
        if (user == null) return new ArrayList<>();

        return dkMapper.queryByShUserId(user.getId()+"");
    }


    /**
     * 增加贷款机构信息
     * @param dkjgName
     * @return
     */
    @Override
    public int inserDkJG(String dkjgName) {
        DkJgBean dkJgBean = new DkJgBean();
        dkJgBean.setDkJg(dkjgName);
        // Only the name is set, and the returned int is the mapper's insert count.
        return mapper.insert(dkJgBean);
    }

    /**
     * 更新贷款机构
     * @param dkJgBean
     * @return
     */
    @Override
    public int update(DkJgBean dkJgBean) {
        return mapper.updateById(dkJgBean);
    }

    @Override
    public List<DkJgBean> queryDkJg() {
        // Runs the same mapper query as queryAll.
        return mapper.queryAll();
    }

    @Override
    public int deleteByDkjg(int id) {
        return mapper.deleteById(id);
    }
}
