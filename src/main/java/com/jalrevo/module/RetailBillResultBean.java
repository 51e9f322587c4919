/*
 * Holds one row of a retail bill listing as a flat set of fields with plain getters and setters
 * and no logic: bill identity (billno, saleid, billdate, returnbillno), amounts as doubles, member
 * and cashier fields, and int codes. RetailBillsRootBean.DataBeanX carries a list of these rows.
 * Every getter returns its stored field unchanged, so unlike SaleMasterBean no amount is
 * normalised on read.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

public class RetailBillResultBean extends BaseBean{

    /**
     * vipnowmoney is stored as a raw double like the other amounts here; a bill with no member
     * simply leaves it at 0.
     */
    private double vipnowmoney;
    private String vipid;
    /**
     * retailamt, payamt, roundamt, change, amt and payment are stored and returned unrounded, so a
     * sum built from them can show more than two decimals unless the caller rounds.
     */
    private double retailamt;
    private double payamt;
    private String payname;
    private String payid;
    private String vipname;
    private String saleid;
    private String cashname;
    private double roundamt;
    private double change;
    private double amt;
    private String memo;
    private String vipno;
    private int sid;
    /**
     * Null unless set; nothing here links returnbillno to billflag or saletype, so a row can carry
     * one without the other.
     */
    private String returnbillno;
    /**
     * saletype and billflag are unchecked ints; SaleMasterBean defines BILL_FLAG_SELL,
     * BILL_FLAG_RETURN and BILL_FLAG_ALL_RETURN as 0, 1 and 2 for its own billflag, but this class
     * declares no constants.
     */
    private int saletype;
    /**
     * billdate is kept as text and never parsed, so sorting by it compares strings, not dates.
     */
    private String billdate;
    private double payment;
    private String billno;
    private int billflag;

    public double getVipnowmoney() {
        return vipnowmoney;
    }

    public void setVipnowmoney(double vipnowmoney) {
        this.vipnowmoney = vipnowmoney;
    }

    public String getVipid() {
        return vipid;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public double getRetailamt() {
        return retailamt;
    }

    public void setRetailamt(double retailamt) {
        this.retailamt = retailamt;
    }

    public double getPayamt() {
        return payamt;
    }

    public void setPayamt(double payamt) {
        this.payamt = payamt;
    }

    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getVipname() {
        return vipname;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getCashname() {
        return cashname;
    }

    public void setCashname(String cashname) {
        this.cashname = cashname;
    }

    public double getRoundamt() {
        return roundamt;
    }

    public void setRoundamt(double roundamt) {
        this.roundamt = roundamt;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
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

    public String getVipno() {
        return vipno;
    }

    public void setVipno(String vipno) {
        this.vipno = vipno;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getReturnbillno() {
        return returnbillno;
    }

    public void setReturnbillno(String returnbillno) {
        this.returnbillno = returnbillno;
    }

    public int getSaletype() {
        return saletype;
    }

    public void setSaletype(int saletype) {
        this.saletype = saletype;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public int getBillflag() {
        return billflag;
    }

    public void setBillflag(int billflag) {
        this.billflag = billflag;
    }
}
