package com.nq.pojo;

import lombok.Data;

/**
 * The SZHB API's market/detail answer: the latest tick of one symbol.
 */
@Data
public class HBData {
    private Tick tick;

    @Data
    public static class Tick {
        private String open;
        private String close;
        private String high;
        private String low;
    }
}
