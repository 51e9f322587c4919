/*
 * Describes one payment line of a sale as a LitePal-backed, Serializable record: which payment
 * (payid, payname), its amounts (payamt, rramt, changeamt, faceamt, vipnowmoney) and rate, tied to
 * a bill through saleid. Each accessor stores or returns its field unchanged; no amount is rounded
 * or checked against another.
 */
package com.jalrevo.module;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class SalePaywayBean extends LitePalSupport implements Serializable {

    /**
     * Unlike SaleMasterBean's id, this field carries no unique column annotation.
     */
    private int id;
    private String saleid;
    private String payid;
    private String payname;
    private double payamt;
    /**
     * Any double is accepted as rate, with no range check.
     */
    private double rate;
    private double rramt;
    private double changeamt;
    private double faceamt;
    private double vipnowmoney;
    /**
     * Package-private with its own accessors; null until setWxrefund is called.
     */
    String wxrefund;


    /* 微信 */
    public String wxtrade;


    /**
     * Returns the public wxtrade field, which callers can also read or overwrite directly; the
     * setter's parameter is named paywxtradeno.
     */
    public String getWxtrade() {
        return wxtrade;
    }

    public void setWxtrade(String paywxtradeno) {
        this.wxtrade = paywxtradeno;
    }


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public String getPayname() {
        return payname;
    }

    public void setPayamt(double payamt) {
        this.payamt = payamt;
    }

    public double getPayamt() {
        return payamt;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getRate() {
        return rate;
    }

    public void setRramt(double rramt) {
        this.rramt = rramt;
    }

    public double getRramt() {
        return rramt;
    }

    public void setChangeamt(double changeamt) {
        this.changeamt = changeamt;
    }

    public double getChangeamt() {
        return changeamt;
    }

    public void setFaceamt(double faceamt) {
        this.faceamt = faceamt;
    }

    public double getFaceamt() {
        return faceamt;
    }

    public void setVipnowmoney(double vipnowmoney) {
        this.vipnowmoney = vipnowmoney;
    }

    public double getVipnowmoney() {
        return vipnowmoney;
    }

    public String getWxrefund() {
        return wxrefund;
    }

    public void setWxrefund(String wxrefund) {
        this.wxrefund = wxrefund;
    }
}
