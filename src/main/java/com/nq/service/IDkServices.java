package com.nq.service;

import com.nq.pojo.DkJgBean;
import com.nq.vo.dk.DkModelVo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Methods taking HttpServletRequest can only be called where a current web request object is
 * available.
 */
public interface IDkServices {


    /**
     * insert Dk
     * @param cxh
     * @param name
     * @param jgdm
     * @param request
     * @return boolean
     */
    boolean addDk(String cxh, String name, String jgdm, HttpServletRequest request);


    /**
     * query Dk
     * @return List
     */
    List<DkModelVo> queryDk();


    /**
     * 对代开户进行审批
     * @param dkzhId
     * @param clyj
     * @param dkzhZt
     * @param userId
     * @return boolean
     */
    boolean dksp(Integer dkzhId, String clyj, Integer dkzhZt, Integer userId);


    /**
     * Returns DkJgBean records, not the DkModelVo views returned by queryDk.
     */
    List<DkJgBean> queryAll();

    List<DkModelVo> queryByShUserId(HttpServletRequest request);

    /**
     * Returns int rather than boolean, unlike addDk and dksp.
     */
    int inserDkJG(String jgdm);

    int update(DkJgBean dz);

    List<DkJgBean> queryDkJg();

    int deleteByDkjg(int id);
}
