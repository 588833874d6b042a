package com.nq.pojo;

import lombok.Data;

import java.util.List;

/**
 * One page of the market API's list: its rows and the count of all rows.
 */
@Data
public class ReponseBase {
    private List<DataStockBean> data;
    private Integer total;
}
