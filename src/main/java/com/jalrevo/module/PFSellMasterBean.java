/*
 * Holds a sales bill header as plain mutable fields with paired getters and setters and no other
 * behavior. Unlike the other sale beans here, it is not Parcelable and keeps signtime and
 * createtime as java.util.Date objects instead of Strings.
 */
package com.jalrevo.module;

import java.util.Date;

public  class PFSellMasterBean{

    private int bsid;
    private String custadr;
    private String remark;
    private int spid;
    private String paydate;
    private int sid;
    private String custtel;
    private String signname;
    private int billtype;
    /**
     * Stored as a binary double, so sums carry floating-point rounding; for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double billamt;
    private String createid;
    private String billid;
    private String signid;
    /**
     * Stored as a Date reference; the setter keeps the caller's object and the getter hands the
     * same object back, so calling setTime on it changes this bean too.
     */
    private Date signtime;
    private String refbillno;
    private int id;
    /**
     * Shares objects the same way as signtime, and stays null until setCreatetime is called,
     * because nothing here initialises it.
     */
    private Date createtime;
    private int retstatus;
    private String salename;
    private String saleid;
    private String createname;
    private String refbillid;
    private String custlinkman;
    private String billno;
    private String custname;
    private String custid;
    /**
     * Plain int, 0 until set.
     */
    private int status;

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

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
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

    public String getSignname() {
        return signname;
    }

    public void setSignname(String signname) {
        this.signname = signname;
    }

    public int getBilltype() {
        return billtype;
    }

    public void setBilltype(int billtype) {
        this.billtype = billtype;
    }

    public double getBillamt() {
        return billamt;
    }

    public void setBillamt(double billamt) {
        this.billamt = billamt;
    }

    public String getCreateid() {
        return createid;
    }

    public void setCreateid(String createid) {
        this.createid = createid;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getSignid() {
        return signid;
    }

    public void setSignid(String signid) {
        this.signid = signid;
    }

    /**
     * Returns the stored Date itself, not a copy, or null if it was never set.
     */
    public Date getSigntime() {
        return signtime;
    }

    /**
     * Keeps the given reference; later changes the caller makes to that Date show up here, and
     * passing null clears the value.
     */
    public void setSigntime(Date signtime) {
        this.signtime = signtime;
    }

    public String getRefbillno() {
        return refbillno;
    }

    public void setRefbillno(String refbillno) {
        this.refbillno = refbillno;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getCreatetime() {
        return createtime;
    }

    /**
     * Keeps the caller's Date reference, as setSigntime does.
     */
    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public int getRetstatus() {
        return retstatus;
    }

    public void setRetstatus(int retstatus) {
        this.retstatus = retstatus;
    }

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getRefbillid() {
        return refbillid;
    }

    public void setRefbillid(String refbillid) {
        this.refbillid = refbillid;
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

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; no range check is made.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
