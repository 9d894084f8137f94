package com.ralvadex.personalcenter.finals;

/**
 * The operating resource groups that the personal centre reads (ConfigReader).
 */
public enum ResConfig {
    COUPON_ACTIVITY("ychCoupon");

    private final String value;

    ResConfig(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
