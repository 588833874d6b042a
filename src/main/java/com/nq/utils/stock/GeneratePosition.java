/*
 * Builds position numbers from today's date and a random five-digit suffix.
 */
package com.nq.utils.stock;

import com.nq.utils.timeutil.DateTimeUtil;

import java.util.Date;
import java.util.Random;

public class GeneratePosition {
    /**
     * 生成持仓编号：日期(yyyyMMdd)+五位随机数
     */
    public static String getPositionId() {
        Random ran = new Random();
        // nextInt gives 0 to 89999, so the suffix is 10000 to 99999.
        Integer ranNum = ran.nextInt(90000)+10000;
        String str = DateTimeUtil.dateToStr(new Date(),"yyyyMMdd");
        return str + ranNum;
    }
}
