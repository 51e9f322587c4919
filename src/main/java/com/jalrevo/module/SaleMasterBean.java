/*
 * Represents a sale or return bill header that LitePal can store as a table row, since it extends
 * LitePalSupport; it is also Serializable and Cloneable. Most members are plain accessors, but
 * four amount getters (amt, payment, roundamt, change) pass the stored value through
 * GetNorNum.getNormalAmount with 2 as the second argument, while the other amounts come back raw.
 * clone gives a shallow field copy or null, and the BILL_FLAG constants supply values for
 * billflag.
 */
package com.jalrevo.module;

import com.jalrevo.util.GetNorNum;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class SaleMasterBean extends LitePalSupport implements Serializable, Cloneable {

    /**
     * Intended values for billflag; setBillflag accepts any int, and nothing in this class
     * compares against these constants.
     */
    public static final int BILL_FLAG_SELL = 0;
    public static final int BILL_FLAG_RETURN = 1;
    public static final int BILL_FLAG_ALL_RETURN = 2;

    /**
     * Asks LitePal to put a unique constraint on the id column, so the database rejects a second
     * row with the same id.
     */
    @Column(unique = true)
    private int id;
    private int spid;
    private int sid;
    private String saleid;
    private int billflag;
    private String billno;
    private String billdate;
    /**
     * Sets the column default to a single space, as for the other annotated text columns, so a
     * stored value can come back as " " rather than empty; trim before testing for blank.
     */
    @Column(defaultValue = " ")
    private String cashid;
    @Column(defaultValue = " ")
    private String cashname;
    @Column(defaultValue = " ")
    private String vipid;
    @Column(defaultValue = " ")
    private String vipno;
    @Column(defaultValue = " ")
    private String vipname;
    @Column(defaultValue = " ")
    private String vipmobile;
    @Column(defaultValue = " ")
    private String machno;
    /**
     * Plain int with no check; 0 when never set.
     */
    private int personnum;
    private double retailamt;
    private double discount;
    private double discountamt;
    private double amt;
    /**
     * RemoveZero and Dueinamt keep their capitalised field names while their accessors are
     * getRemoveZero/setRemoveZero and getDueinamt/setDueinamt; both return the raw value without
     * normalisation.
     */
    private double RemoveZero;
    private double payment;
    private double Dueinamt;
    private double roundamt;
    private double change;
    private int saletype;
    private int makedataflag;
    private int upflag;
    private int status;
    @Column(defaultValue = " ")
    private String createtime;
    @Column(defaultValue = " ")
    private String updatetime;
    /**
     * Unlike its text neighbours, userid has no defaultValue annotation, so its column has no
     * declared default.
     */
    private String userid;
    @Column(defaultValue = " ")
    private String memo; //备注
    @Column(defaultValue = " ")
    private String returnbillno;//退货源单号

    /**
     * The accessors come before the sysmobile field declaration; Java allows this, and the field
     * has no column annotation.
     */
    public String getSysmobile() {
        return sysmobile;
    }

    public void setSysmobile(String sysmobile) {
        this.sysmobile = sysmobile;
    }

    private String sysmobile;
    /**
     * The accessors follow the boolean pattern isRefund/setRefund, so the property name is refund
     * while the field is isRefund; nothing ties it to billflag.
     */
    private boolean isRefund; //是否退货

    public boolean isRefund() {
        return isRefund;
    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Returns a copy made by super.clone(): field values are copied as they are (a shallow copy),
     * so the copy shares any object references with the original. If super.clone() throws
     * CloneNotSupportedException, the trace is printed and null is returned, so callers must check
     * for null.
     */
    @Override
    public SaleMasterBean clone() {
        SaleMasterBean saleMasterBean = null;
        try {
            saleMasterBean = (SaleMasterBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return saleMasterBean;
    }

    private int presentflag;
    public int getPresentflag() {
        return presentflag;
    }
    public void setPresentflag(int presentflag) {
        this.presentflag = presentflag;
    }

    /* 微信 */

    public String wxtrade;

    /**
     * The public field wxtrade is read and written by getTradeno and setTradeno, whose names
     * differ from the field, and it can also be changed directly without going through them.
     */
    public String getTradeno() { return wxtrade; }

    public void setTradeno(String paywxtradeno) { this.wxtrade = paywxtradeno; }

    /**
     * Showamt is stored and returned raw, unlike getAmt, which normalises its value.
     */
    private double Showamt;
    public double getShowamt() {
        return Showamt;
    }
    public void setShowamt(double showamt) {
        Showamt = showamt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    /**
     * The getter is named getIsSelected rather than isSelected, so the property name is
     * isSelected.
     */
    private boolean IsSelected;
    public boolean getIsSelected() {
        return IsSelected;
    }
    public void setIsSelected(boolean isSelected) {
        IsSelected = isSelected;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getCashid() {
        return cashid;
    }

    public void setCashid(String cashid) {
        this.cashid = cashid;
    }

    public String getCashname() {
        return cashname;
    }

    public void setCashname(String cashname) {
        this.cashname = cashname;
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

    public String getVipname() {
        return vipname;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public String getVipmobile() {
        return vipmobile;
    }

    public void setVipmobile(String vipmobile) {
        this.vipmobile = vipmobile;
    }

    public String getMachno() {
        return machno;
    }

    public void setMachno(String machno) {
        this.machno = machno;
    }

    public int getPersonnum() {
        return personnum;
    }

    public void setPersonnum(int personnum) {
        this.personnum = personnum;
    }

    public double getRetailamt() {
        return retailamt;
    }

    public void setRetailamt(double retailamt) {
        this.retailamt = retailamt;
    }

    public double getDiscountamt() {
        return discountamt;
    }

    public void setDiscountamt(double discountamt) {
        this.discountamt = discountamt;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * Returns GetNorNum.getNormalAmount(amt, 2) instead of the field, so getAmt may differ from
     * what setAmt stored, and copying a bill through getAmt then setAmt carries the normalised
     * value across.
     */
    public double getAmt() {
        return GetNorNum.getNormalAmount(amt,2);
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public double getRemoveZero() {
        return RemoveZero;
    }

    public void setRemoveZero(double removeZero) {
        RemoveZero = removeZero;
    }

    /**
     * Normalised the same way as getAmt, while getDueinamt and getRemoveZero next to it return
     * their raw fields.
     */
    public double getPayment() {
        return GetNorNum.getNormalAmount(payment,2);
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public double getDueinamt() {
        return Dueinamt;
    }

    public void setDueinamt(double dueinamt) {
        Dueinamt = dueinamt;
    }

    public double getRoundamt() {
        return GetNorNum.getNormalAmount(roundamt,2);
    }

    public void setRoundamt(double roundamt) {
        this.roundamt = roundamt;
    }

    /**
     * Also normalised on read, so the stored change and the value returned here can differ.
     */
    public double getChange() {
        return GetNorNum.getNormalAmount(change,2);
    }

    public void setChange(double change) {
        this.change = change;
    }

    public int getSaletype() {
        return saletype;
    }

    public void setSaletype(int saletype) {
        this.saletype = saletype;
    }

    public int getMakedataflag() {
        return makedataflag;
    }

    public void setMakedataflag(int makedataflag) {
        this.makedataflag = makedataflag;
    }

    public int getUpflag() {
        return upflag;
    }

    public void setUpflag(int upflag) {
        this.upflag = upflag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Compare with BILL_FLAG_SELL, BILL_FLAG_RETURN or BILL_FLAG_ALL_RETURN; the setter stores any
     * int without checking it.
     */
    public int getBillflag() {
        return billflag;
    }

    public void setBillflag(int billflag) {
        this.billflag = billflag;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Defaults to a single-space column value, so a sale with no source bill may return " "
     * instead of null.
     */
    public String getReturnbillno() {
        return returnbillno;
    }

    public void setReturnbillno(String returnbillno) {
        this.returnbillno = returnbillno;
    }
}
