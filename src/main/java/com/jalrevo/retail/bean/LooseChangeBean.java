/*
 * Carries one loose-change payment as plain mutable fields (member ids, payment name, amount,
 * memo, bill number), filled all at once by the six-argument constructor or one by one through the
 * setters; nothing is validated or derived.
 */
package com.jalrevo.retail.bean;

public class LooseChangeBean {//零钱收银的小票打印

    private String vipid;
    private String vipno;
    private String payName;
    /**
     * Kept as a double, so a value such as 0.1 is not stored exactly; round before comparing or
     * printing.
     */
    private double amt;
    private String memo;
    private String billno;

    /**
     * Leaves every String null and amt at 0.0 until the setters run.
     */
    public LooseChangeBean() {
    }

    public LooseChangeBean(String vipid, String vipno, String payName, double amt, String memo, String billno) {
        this.vipid = vipid;
        this.vipno = vipno;
        this.payName = payName;
        this.amt = amt;
        this.memo = memo;
        this.billno = billno;
    }

    public String getVipid() {
        return vipid;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public String getVipno() {
        return vipno;
    }

    public void setVipno(String vipno) {
        this.vipno = vipno;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }
}
