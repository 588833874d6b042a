package com.nq.enums;

/**
 * The kinds of wallet movement that UserAssetsServices.availablebalanceChange knows.
 */
public enum EUserAssets {
    BUY,
    CLOSE_POSITION,
    CLOSE_POSITION_RETURN_SECURITY_DEPOSIT,
    CALCULATE_PROFIT_AND_LOSS,
    TRANSFER,
    TOP_UP,
    WITHDRAW;

    public String getCode() {
        return name();
    }
}
