/*
 * Pairs a trade number with a success flag that starts false; both fields are package-private, so
 * same-package code can read or change them without the accessors.
 */
package com.jalrevo.module;

public class LeShuaReturnBean {
    String tradeno;
    boolean isSuccess;

    public String getTradeno() {
        return tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
