/*
 * Holds one bill record for printing as a flat set of fields. Each setter stores its value as
 * given and each getter returns it. Nothing is validated, parsed or derived. Dates and times stay
 * plain strings, the amount is a double, and the numeric codes are ints that this class stores
 * without interpreting them. The class extends BaseBean, and callers fill it through the setters
 * before reading the values back.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

/**
 * 打印小单模型
 */

public class PrintOrderBean extends BaseBean {

    /**
     * Int fields such as this one start at 0 and stay 0 if never set, so an unset value cannot be
     * told apart from a real 0.
     */
    private int bsid;
    private String wdtdisbillno;
    private String remark;
    private int spid;
    /**
     * Kept as raw text with no format check, so whatever string the setter receives, including
     * null, comes back unchanged from getPaydate.
     */
    private String paydate;
    private int sid;
    private String signname;
    /**
     * An int code that this class only stores; no set of allowed values is enforced, so any int,
     * negative included, is accepted.
     */
    private int billtype;
    /**
     * Held as a double, so sums can pick up binary rounding: 0.1 + 0.2 gives 0.30000000000000004,
     * and totals built from this value need rounding before they are shown.
     */
    private double billamt;
    private String createid;
    private String billid;
    /**
     * Like createtime and paydate, this time is stored as a String, so sorting or comparing these
     * values compares text, not instants.
     */
    private String signtime;
    private String refbillno;
    private int id;
    private String supid;
    private String createtime;
    /**
     * Stored separately from status; setting one never changes the other.
     */
    private int retstatus;
    private String supname;
    private String buyerid;
    private String signid;
    private String createname;
    private String refbillid;
    private String wdtorgcode;
    private String billno;
    private String buyername;
    private int status;

    public void setBsid(int bsid) {
        this.bsid = bsid;
    }

    public int getBsid() {
        return bsid;
    }

    public void setWdtdisbillno(String wdtdisbillno) {
        this.wdtdisbillno = wdtdisbillno;
    }

    public String getWdtdisbillno() {
        return wdtdisbillno;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public void setSignname(String signname) {
        this.signname = signname;
    }

    public String getSignname() {
        return signname;
    }

    public void setBilltype(int billtype) {
        this.billtype = billtype;
    }

    public int getBilltype() {
        return billtype;
    }

    /**
     * Accepts any double without checks, including negative values, NaN and infinities.
     */
    public void setBillamt(double billamt) {
        this.billamt = billamt;
    }

    public double getBillamt() {
        return billamt;
    }

    public void setCreateid(String createid) {
        this.createid = createid;
    }

    public String getCreateid() {
        return createid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getBillid() {
        return billid;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getSigntime() {
        return signtime;
    }

    public void setRefbillno(String refbillno) {
        this.refbillno = refbillno;
    }

    public String getRefbillno() {
        return refbillno;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setSupid(String supid) {
        this.supid = supid;
    }

    public String getSupid() {
        return supid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setRetstatus(int retstatus) {
        this.retstatus = retstatus;
    }

    public int getRetstatus() {
        return retstatus;
    }

    public void setSupname(String supname) {
        this.supname = supname;
    }

    public String getSupname() {
        return supname;
    }

    public void setBuyerid(String buyerid) {
        this.buyerid = buyerid;
    }

    public String getBuyerid() {
        return buyerid;
    }

    public void setSignid(String signid) {
        this.signid = signid;
    }

    public String getSignid() {
        return signid;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getCreatename() {
        return createname;
    }

    public void setRefbillid(String refbillid) {
        this.refbillid = refbillid;
    }

    public String getRefbillid() {
        return refbillid;
    }

    public void setWdtorgcode(String wdtorgcode) {
        this.wdtorgcode = wdtorgcode;
    }

    public String getWdtorgcode() {
        return wdtorgcode;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBillno() {
        return billno;
    }

    public void setBuyername(String buyername) {
        this.buyername = buyername;
    }

    public String getBuyername() {
        return buyername;
    }

    /**
     * Overwrites the previous status with no check on the move from the old value to the new one.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
