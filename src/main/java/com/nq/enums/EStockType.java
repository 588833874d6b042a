/*
 * Lists the supported markets, each with a short code and a numeric id. A lookup by code scans all
 * values and returns null for an unknown code.
 */
package com.nq.enums;

import com.nq.utils.PropertiesUtil;

/**
 * The markets. Each reads its API address (CODE_HTTP_API) and key (CODE_KEY) from
 * application.properties.
 */
public enum EStockType {
    HG("HG", "39"),
    US("US", "5"),
    SZHB("SZHB", "0");

    private final String code;
    private final String contryId;
    public final String stockUrl;
    public final String stockKey;

    EStockType(String code, String contryId) {
        this.code = code;
        this.contryId = contryId;
        // Property keys are built from the code: for example, US reads US_HTTP_API and US_KEY. A
        // missing key leaves the field null instead of failing at startup.
        this.stockUrl = PropertiesUtil.getProperty(code + "_HTTP_API");
        this.stockKey = PropertiesUtil.getProperty(code + "_KEY");
    }

    public String getCode() {
        return code;
    }

    public String getContryId() {
        return contryId;
    }

    public String getStockKey() {
        return stockKey;
    }

    /**
     * Matches case-sensitively, so "us" yields null; callers must handle that null.
     */
    public static EStockType getEStockTypeByCode(String code) {
        for (EStockType eStockType : values()) {
            if (eStockType.code.equals(code)) {
                return eStockType;
            }
        }
        return null;
    }
}
