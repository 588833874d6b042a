/*
 * Back-office HTTP endpoints under /admin/ manage admin accounts, Dk records and their DkJgBean
 * categories, echo entries and their orders, payment channels and user balances. Each endpoint
 * binds request parameters, often builds one bean, and calls a single injected service. Some
 * endpoints map the service's affected-row count to success when it is at least 1 and to error
 * otherwise. Others return the service's ServerResponse unchanged, and upload alone adds a public
 * URL from configuration to its result.
 */
package com.nq.controller.backend;

import com.github.pagehelper.PageInfo;
import com.google.common.collect.Maps;
import com.nq.common.ServerResponse;
import com.nq.pojo.DkJgBean;
import com.nq.pojo.EChoBean;
import com.nq.pojo.PayChnnel;
import com.nq.pojo.SiteAdmin;
import com.nq.service.IDkServices;
import com.nq.service.IEchoServices;
import com.nq.service.IFileUploadService;
import com.nq.service.IPayChnnelServices;
import com.nq.service.ISiteAdminService;
import com.nq.service.IUserAssetsServices;
import com.nq.service.IUserService;
import com.nq.utils.PropertiesUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/admin/")
public class AdminController {
    private static final Logger log = LoggerFactory.getLogger(AdminController.class);
    /**
     * Each endpoint below calls exactly one of these field-injected services.
     */
    @Autowired
     ISiteAdminService iSiteAdminService;
    @Autowired
     IFileUploadService iFileUploadService;
    @Autowired
     IDkServices iDkServices;
    @Autowired
     IEchoServices iEchoServices;
    @Autowired
    IPayChnnelServices iPayChnnelServices;
    @Autowired
    IUserService iUserService;
    @Autowired
    IUserAssetsServices iUserAssetsServices;
    /**
     * The optional name and phone filters are passed with the request to the service. pageNum
     * defaults to 1 and pageSize to 10, and the service's PageInfo response is returned as is.
     */
    @RequestMapping("list.do")
    @ResponseBody
    public ServerResponse<PageInfo> list(@RequestParam(value = "adminName",required = false) String adminName, @RequestParam(value = "adminPhone",required = false) String adminPhone, @RequestParam(name = "pageNum",defaultValue="1") int pageNum, @RequestParam(value = "pageSize",defaultValue="10") int pageSize, HttpServletRequest request){
        return iSiteAdminService.listByAdmin(adminName, adminPhone,request,pageNum,pageSize);
    }
    /**
     * adminId is bound from a request parameter of the same name and arrives as null when that
     * parameter is absent; the service decides how the lock changes.
     */
    @RequestMapping("updateLock.do")
    @ResponseBody
    public ServerResponse updateLock(Integer adminId){
        return  iSiteAdminService.updateLock(adminId);
    }
    /**
     * Spring fills SiteAdmin from request parameters whose names match its properties before the
     * service receives it.
     */
    @RequestMapping("add.do")
    @ResponseBody
    public  ServerResponse add(SiteAdmin siteAdmin){
        return  iSiteAdminService.add(siteAdmin);
    }
    @RequestMapping("update.do")
    @ResponseBody
    public  ServerResponse  update(SiteAdmin siteAdmin){
        return  iSiteAdminService.update(siteAdmin);
    }
    @RequestMapping("count.do")
    @ResponseBody
    public ServerResponse count(){
        return  iSiteAdminService.count();
    }
    /**
     * The file is stored under the servlet context's upload directory. On success the stored name
     * is joined to the ftp.server.http.prefix property: for example, prefix P and stored name
     * x.png give uri x.png and url Px.png.
     */
    @RequestMapping("upload.do")
    @ResponseBody
    public ServerResponse upload(HttpSession session,@RequestParam(value = "upload_file",required =false) MultipartFile file, HttpServletRequest request){
        // getRealPath returns null when the container cannot map the path to the disk, and the
        // service then receives a null path.
        String path = request.getSession().getServletContext().getRealPath("upload");
        ServerResponse serverResponse=iFileUploadService.upload(file,path);
        // On failure the service's response, with its message, goes back to the client unchanged.
        if(serverResponse.isSuccess()){
            // A successful upload must carry the stored file name as data; null data would throw
            // here.
            String targetFileName=serverResponse.getData().toString();
            String url= PropertiesUtil.getProperty("ftp.server.http.prefix") +targetFileName;
            Map fileMap= Maps.newHashMap();
            fileMap.put("uri",targetFileName);
            fileMap.put("url",url);
            return  ServerResponse.createBySuccess(fileMap);
        }
        return  serverResponse;
    }
    /**
     * Like updateLock, a missing adminId reaches the service as null.
     */
    @RequestMapping("deleteAdmin.do")
    @ResponseBody
    public ServerResponse deleteAdmin(Integer adminId){
        return iSiteAdminService.deleteAdmin(adminId);
    }
    @RequestMapping("queryDk.do")
    @ResponseBody
    public  ServerResponse queryDk(){
        return  ServerResponse.createBySuccess(iDkServices.queryDk());
    }
    /**
     * All four parameters are required, so binding fails before the service when one is missing.
     * The service takes them in a different order (spMoney, message, state, dkid), and its boolean
     * result becomes Successed or Fail.
     */
    @RequestMapping("dksp.do")
    @ResponseBody
    public ServerResponse dksp(@RequestParam("dkId") Integer dkid,@RequestParam("spMoney") Integer spMoney,@RequestParam("state")Integer state,@RequestParam("dkMessage") String message){
        if(iDkServices.dksp(spMoney, message, state, dkid)){
            return ServerResponse.createBySuccessMsg("Successed");
        }
        return ServerResponse.createByErrorMsg("Fail");
    }
    @RequestMapping("addDkjg.do")
    @ResponseBody
    public ServerResponse insertDkJg(@RequestParam("name") String name){
        // Any count of at least 1 inserted row counts as success; 0 means error.
        if(iDkServices.inserDkJG(name)>=1){
            return ServerResponse.createBySuccess();
        }
        return ServerResponse.createByError();
    }
    @RequestMapping("queryDkjg.do")
    @ResponseBody
    public ServerResponse queryDkjg(){
        return  ServerResponse.createBySuccess(iDkServices.queryDkJg());
    }
    /**
     * Only id and name are set on the bean. The other DkJgBean properties stay at their defaults,
     * and how those are treated depends on the service's update.
     */
    @RequestMapping("updateDKjg.do")
    @ResponseBody
    public ServerResponse updateDKjg(@RequestParam("name") String name,@RequestParam("id") Integer id){
        DkJgBean dkJgBean=new DkJgBean();
        dkJgBean.setId(id);
        dkJgBean.setDkJg(name);
        if(iDkServices.update(dkJgBean)>=1){
            return ServerResponse.createBySuccess();
        }
        return ServerResponse.createByError();
    }
    @RequestMapping("deleteDkjg.do")
    @ResponseBody
    public ServerResponse delete(@RequestParam("id") Integer id){
        // A delete that affects 0 rows, such as an id that matches nothing, returns error.
        if(iDkServices.deleteByDkjg(id)>=1){
            return  ServerResponse.createBySuccess();
        }
        return ServerResponse.createByError();
    }
    /**
     * All five fields are required strings, and no id is set before the insert. A result of at
     * least 1 row counts as success.
     */
    @RequestMapping("addEcho.do")
    @ResponseBody
    public ServerResponse addEcho(@RequestParam("returnOfRate") String returnOfRate,@RequestParam("edesc") String  desc,@RequestParam("isOpen") String isOpen,@RequestParam("returnTime") String returnTime,@RequestParam("title") String title){
        EChoBean eChoBean=new EChoBean();
        eChoBean.setEdesc(desc);
        eChoBean.setIsOpen(isOpen);
        eChoBean.setReturnTime(returnTime);
        eChoBean.setTitle(title);
        eChoBean.setReturnOfRate(returnOfRate);
        if(iEchoServices.insertEcho(eChoBean)>=1){
            return ServerResponse.createBySuccess();
        };
        return  ServerResponse.createByError();
    }
    @RequestMapping("queryEcho.do")
    @ResponseBody
    public ServerResponse queryEcho(){
        return  ServerResponse.createBySuccess(iEchoServices.queryList());
    }
    /*
    * 修改
    * */
    @RequestMapping("updateEcho.do")
    @ResponseBody
    public ServerResponse updateEcho(@RequestParam("returnOfRate") String returnOfRate,@RequestParam("edesc") String  desc,@RequestParam("isOpen") String isOpen,@RequestParam("returnTime") String returnTime,@RequestParam("title") String title,@RequestParam("id") Integer id){
        // Same as addEcho, but the id picks the row to change. Every field must be sent again,
        // since each one is copied into the update, and an update of 0 rows returns error.
        EChoBean eChoBean=new EChoBean();
        eChoBean.setId(id);
        eChoBean.setEdesc(desc);
        eChoBean.setIsOpen(isOpen);
        eChoBean.setReturnTime(returnTime);
        eChoBean.setTitle(title);
        eChoBean.setReturnOfRate(returnOfRate);
        if(iEchoServices.updateEcho(eChoBean)>=1){
            return ServerResponse.createBySuccess();
        };
        return  ServerResponse.createByError();
    }
    @RequestMapping("deleteEcho.do")
    @ResponseBody
    public ServerResponse deleteEcho(@RequestParam("id") Integer id){
        // Row-count result mapped as in deleteDkjg.
        if(iEchoServices.deletet(id)>=1){
            return  ServerResponse.createBySuccess();
        }
        return ServerResponse.createByError();
    }
    @RequestMapping("querYEBOrder.do")
    @ResponseBody
    public ServerResponse querYEBOrder(){
       // Returns the echo service's full order list, wrapped in success.
       return  ServerResponse.createBySuccess(iEchoServices.queryALLOrderEcho());
    }


    /**
     * The type arrives as an Integer here, while the save and update endpoints take channelType as
     * a String.
     */
    @RequestMapping("queryPayChnnel.do")
    @ResponseBody
    public  ServerResponse queryPayChnnel(@RequestParam("chnnelType") Integer chnnelType){
        return iPayChnnelServices.queryAdminPayChnnel(chnnelType);
    }
    @RequestMapping("deletePayChnnel.do")
    @ResponseBody
    public ServerResponse deletePayChnnel(@RequestParam("id") Integer id){
        return  iPayChnnelServices.deletePayChnnel(id);
    }
    /**
     * New channels get no sort or isShow value; only the update endpoint sets those two.
     */
    @RequestMapping("savePayChnnel.do")
    @ResponseBody
    public ServerResponse savePayChnnel(@RequestParam("channelName") String channelName,@RequestParam("channelType") String channelType,@RequestParam("channelDesc") String channelDesc,@RequestParam("channelMethod") String channelMethod){
        PayChnnel payChnnel=new PayChnnel();
        payChnnel.setChannelDesc(channelDesc);
        payChnnel.setChannelMethod(channelMethod);
        payChnnel.setChannelType(channelType);
        payChnnel.setChannelName(channelName);
        return iPayChnnelServices.addPayChnnel(payChnnel);
    }
    /**
     * Every property, including isShow and sort, is required, so callers must resend values they
     * are not changing. The service's response is returned unchanged.
     */
    @RequestMapping("updateayChnnel.do")
    @ResponseBody
    public ServerResponse updateayChnnel(@RequestParam("id") Integer id,@RequestParam("channelName") String channelName,@RequestParam("channelType") String channelType,@RequestParam("channelDesc") String channelDesc,@RequestParam("channelMethod") String channelMethod,@RequestParam("isShow") String isShow,@RequestParam("sort") String sort){
        PayChnnel payChnnel=new PayChnnel();
        payChnnel.setId(id);
        payChnnel.setChannelDesc(channelDesc);
        payChnnel.setChannelMethod(channelMethod);
        payChnnel.setChannelType(channelType);
        payChnnel.setSort(sort);
        payChnnel.setIsShow(isShow);
        payChnnel.setChannelName(channelName);
        return iPayChnnelServices.updatePayChnnel(payChnnel);
    }
    /**
     * The userId request parameter is bound to id and passed to the user service.
     */
    @RequestMapping("getMoney.do")
    @ResponseBody
    public  ServerResponse getMoney(@RequestParam("userId") Integer id){
        return iUserService.getMoney(id);
    }
    /**
     * amt is passed on as the raw string, and updateUserAssets decides how it is parsed and
     * applied to the user with this id.
     */
    @RequestMapping("updateMoney.do")
    @ResponseBody
    public  ServerResponse updateMoney(@RequestParam("id") Integer id,@RequestParam("amt") String amt){
        return iUserAssetsServices.updateUserAssets(id,amt);
    }

}
