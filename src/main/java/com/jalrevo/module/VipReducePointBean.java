/*
 * Pairs a point count with the amount it pays, both kept as Strings, so callers must parse them
 * before doing any arithmetic.
 */
package com.jalrevo.module;

/**
 * Points to spend and the amount they pay.
 */
public class VipReducePointBean {

    private String point;
    private String amt;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }
}
