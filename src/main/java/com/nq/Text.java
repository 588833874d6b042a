/*
 * Builds a signed payment order request, posts it to a payment gateway and turns the JSON reply
 * into a ServerResponse. The main method is empty. Only rechargMethodTop3 holds logic, and it runs
 * in a fixed order: it fills the fields, signs them, then posts the request.
 */
package com.nq;

import com.alibaba.fastjson.JSONObject;
import com.nq.common.ServerResponse;
import com.nq.pay.PayUtil;
import com.nq.utils.SignAPI;
import com.nq.utils.SignUtil;
import com.nq.utils.http.HttpClientUtil;
import com.nq.utils.timeutil.DateTimeUtil;

import java.util.Map;

import org.apache.commons.collections.map.HashedMap;

public class Text {
    public static void main(String[] args) {
    }
    /**
     * ordersn and payAmt go into the request unchanged as mch_order_no and trade_amount, next to
     * fixed values and the current time formatted as yyyy-MM-dd HH:mm:ss.
     */
    public ServerResponse rechargMethodTop3(String ordersn,String payAmt){
        Map<String,String> map=new HashedMap();
        map.put("version","1.0");
        map.put("mch_id","YOUR_MCH_ID");
        map.put("notify_url","http://pay.example:8091/api/pay/flyNotify.do");
        map.put("mch_order_no",ordersn);
        map.put("pay_type","122");
        map.put("trade_amount",payAmt);
        map.put("order_date", DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        map.put("goods_name","充值");
        // The string to sign is built before sign_type and sign are added, so those two keys are
        // not covered by the signature. Any field put into the map after this line would also go
        // unsigned.
        String str=SignUtil.sortData(map);
        map.put("sign_type","MD5");
        try {
            map.put("sign",SignAPI.sign(str,PayUtil.DOWN_TOKEN_TPO1));
            String reponse= HttpClientUtil.doPost(PayUtil.PAY_DOWN_ORDER_TOP1,map,"utf-8");
            JSONObject   object= JSONObject.parseObject(reponse);
            // A SUCCESS reply returns payInfo as the data. A reply without respCode gives null
            // here, and the equals call throws; the catch block then leads to the generic error
            // below.
            if(object.getString("respCode").equals("SUCCESS")){
                return ServerResponse.createBySuccess(object.getString("payInfo"));
            }
            // Any other respCode still produces a success-type response, carrying only this
            // message and no data.
            return ServerResponse.createBySuccessMsg("Contact customer service");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when signing, posting or parsing throws.
        return  ServerResponse.createByError();
    }
}
