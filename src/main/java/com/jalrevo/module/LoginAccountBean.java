/*
 * Holds a record's customer, sales, amount, status and reference properties, each behind a plain
 * getter and setter that store and return the value unchanged, with no checks or derived values.
 * It implements Serializable and marks no field transient, so serialization writes every field.
 * Numeric fields start at 0 or 0.0 and string fields at null until their setters run.
 */
package com.jalrevo.module;

import java.io.Serializable;

public class LoginAccountBean implements Serializable {

    /**
     * sumzqqk, billqty, discount and billamt are doubles, so sums carry binary rounding: 0.1 + 0.2
     * gives 0.30000000000000004, and equality tests on totals can fail unless values are rounded
     * first.
     */
    private double sumzqqk;
    /**
     * payamt is a String while billamt is a double, so comparing or adding them needs
     * Double.parseDouble, which throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    private String payamt;
    private double billqty;
    private int bsid;
    private String custadr;
    private double discount;
    private String remark;
    private int spid;
    private int sid;
    private String custtel;
    /**
     * billtype, pricetype, retstatus and status are plain ints with no named constants or range
     * check here, so any int is accepted and an unset one reads as 0, the same as an explicit 0.
     */
    private int billtype;
    private String createid;
    private int pricetype;
    private int retstatus;
    /**
     * saleid, salename and salemobile are separate fields, as are custid and custname; each setter
     * changes only its own field, so paired values can disagree unless callers set them together.
     */
    private String saleid;
    private String custlinkman;
    /**
     * billno and billid are independent strings; setting one leaves the other as it was.
     */
    private String billno;
    private String salemobile;
    private int id;
    /**
     * createtime is text, so ordering by it compares characters, which matches time order only
     * when every value uses the same zero-padded layout.
     */
    private String createtime;
    private String salename;
    private String createname;
    private String custname;
    private double billamt;
    /**
     * refbillid and refbillno are likewise set one at a time, and nothing here keeps them
     * consistent with each other.
     */
    private String refbillid;
    private String custid;
    private String refbillno;
    private int status;
    private String billid;

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getSumzqqk() {
        return sumzqqk;
    }

    public void setSumzqqk(double sumzqqk) {
        this.sumzqqk = sumzqqk;
    }

    public String getPayamt() {
        return payamt;
    }

    public void setPayamt(String payamt) {
        this.payamt = payamt;
    }

    public double getBillqty() {
        return billqty;
    }

    public void setBillqty(double billqty) {
        this.billqty = billqty;
    }

    public int getBsid() {
        return bsid;
    }

    public void setBsid(int bsid) {
        this.bsid = bsid;
    }

    public String getCustadr() {
        return custadr;
    }

    public void setCustadr(String custadr) {
        this.custadr = custadr;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getCusttel() {
        return custtel;
    }

    public void setCusttel(String custtel) {
        this.custtel = custtel;
    }

    public int getBilltype() {
        return billtype;
    }

    public void setBilltype(int billtype) {
        this.billtype = billtype;
    }

    public String getCreateid() {
        return createid;
    }

    public void setCreateid(String createid) {
        this.createid = createid;
    }

    public int getPricetype() {
        return pricetype;
    }

    public void setPricetype(int pricetype) {
        this.pricetype = pricetype;
    }

    public int getRetstatus() {
        return retstatus;
    }

    public void setRetstatus(int retstatus) {
        this.retstatus = retstatus;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getCustlinkman() {
        return custlinkman;
    }

    public void setCustlinkman(String custlinkman) {
        this.custlinkman = custlinkman;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getSalemobile() {
        return salemobile;
    }

    public void setSalemobile(String salemobile) {
        this.salemobile = salemobile;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public String getRefbillid() {
        return refbillid;
    }

    public void setRefbillid(String refbillid) {
        this.refbillid = refbillid;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public String getRefbillno() {
        return refbillno;
    }

    public void setRefbillno(String refbillno) {
        this.refbillno = refbillno;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getBillamt() {
        return billamt;
    }

    public void setBillamt(double billamt) {
        this.billamt = billamt;
    }
}
