/*
 * Maps the two LeShua pay ways to the code sent as pay_way, read through getValue.
 */
package com.jalrevo.http.leshua;

/**
 * LeShua pay ways (the pay_way parameter).
 */
public enum LePayType {
    微信("WXZF"),
    支付宝("ZFBZF");

    private final String value;

    LePayType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
