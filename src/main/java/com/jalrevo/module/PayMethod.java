/*
 * Maps each of four payment-method constants to a fixed string code returned by getValue.
 */
package com.jalrevo.module;

public enum PayMethod {

    支付宝("1"),
    微信("3"),
    百付宝("4"),
    京东("5");
    String value;

    PayMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
