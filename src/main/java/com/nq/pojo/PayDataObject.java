/*
 * Lombok payment data holder; amount is a nullable Long, every other field a String.
 */
package com.nq.pojo;

import lombok.Data;

@Data
public class PayDataObject {

    private String object;
    private String mch_id;
    private String out_trade_no;
    private Long amount;

}
