/*
 * Holds ten values for callers to read; the class itself applies none of the limits or amounts it
 * holds.
 */
package com.jalrevo.module;

/**
 * A shopping coupon as the coupon check returns it.
 */
public class CouponBean {

    /**
     * validstart and validend are kept as strings, so any date comparison requires the caller to
     * parse them first.
     */
    private String validstart;
    private String validend;
    /**
     * These counts are ints that pair by name: viplimitnum with vipTodayUsedCoupon, and limitnum
     * with todayUsedCoupon. All of them read as 0 when unset.
     */
    private int viplimitnum;
    private int vipTodayUsedCoupon;
    private int limitnum;
    private int todayUsedCoupon;
    private String usescope;
    private int itemlimit;
    /**
     * minamt and faceamt are doubles, so unset amounts read as 0.0. Sums of them can also pick up
     * binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double minamt;
    private double faceamt;

    public String getValidstart() {
        return validstart;
    }

    public void setValidstart(String validstart) {
        this.validstart = validstart;
    }

    public String getValidend() {
        return validend;
    }

    public void setValidend(String validend) {
        this.validend = validend;
    }

    public int getViplimitnum() {
        return viplimitnum;
    }

    public void setViplimitnum(int viplimitnum) {
        this.viplimitnum = viplimitnum;
    }

    public int getVipTodayUsedCoupon() {
        return vipTodayUsedCoupon;
    }

    public void setVipTodayUsedCoupon(int vipTodayUsedCoupon) {
        this.vipTodayUsedCoupon = vipTodayUsedCoupon;
    }

    public int getLimitnum() {
        return limitnum;
    }

    public void setLimitnum(int limitnum) {
        this.limitnum = limitnum;
    }

    public int getTodayUsedCoupon() {
        return todayUsedCoupon;
    }

    public void setTodayUsedCoupon(int todayUsedCoupon) {
        this.todayUsedCoupon = todayUsedCoupon;
    }

    public String getUsescope() {
        return usescope;
    }

    public void setUsescope(String usescope) {
        this.usescope = usescope;
    }

    public int getItemlimit() {
        return itemlimit;
    }

    public void setItemlimit(int itemlimit) {
        this.itemlimit = itemlimit;
    }

    public double getMinamt() {
        return minamt;
    }

    public void setMinamt(double minamt) {
        this.minamt = minamt;
    }

    public double getFaceamt() {
        return faceamt;
    }

    public void setFaceamt(double faceamt) {
        this.faceamt = faceamt;
    }
}
