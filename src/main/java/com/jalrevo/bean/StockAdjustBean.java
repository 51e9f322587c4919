/*
 * Holds one bill record as plain fields with getters and setters: its ids and number, bill type
 * and status, who created, signed, handled and received it, and its times and remark.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

/**
 * No field is validated or annotated. An unset int reads 0 and an unset String reads null, so a
 * status or billtype of 0 cannot be told apart from a value never set.
 */
public class StockAdjustBean extends BaseBean {
    /**
     * receiver is stored as a String, but getReceiver returns it typed as Object.
     */
    private String receiver;
    private String recipientname;
    private String remark;
    private int spid;
    private int bsid;
    /**
     * createtime and signtime are kept as raw text, with no parsing or format check.
     */
    private String createtime;
    private String signid;
    private int sid;
    private String createname;
    private String signname;
    private int billtype;
    private String createid;
    private String billid;
    private String signtime;
    private String handlerid;
    private String recipientid;
    /**
     * id is an int, while billid and billno are Strings. Nothing in the class ties these three
     * values together.
     */
    private int id;
    private int status;
    private String outtype;
    private String handlername;
    private String billno;



    public int getBsid() {
        return bsid;
    }

    public void setBsid(int bsid) {
        this.bsid = bsid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * The return type is Object, so callers must cast to String before using String methods. The
     * setter accepts only a String, so the cast either succeeds or sees null.
     */
    public Object getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getRecipientname() {
        return recipientname;
    }

    public void setRecipientname(String recipientname) {
        this.recipientname = recipientname;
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

    public String getSignid() {
        return signid;
    }

    public void setSignid(String signid) {
        this.signid = signid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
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

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getHandlerid() {
        return handlerid;
    }

    public void setHandlerid(String handlerid) {
        this.handlerid = handlerid;
    }

    public String getRecipientid() {
        return recipientid;
    }

    public void setRecipientid(String recipientid) {
        this.recipientid = recipientid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOuttype() {
        return outtype;
    }

    public void setOuttype(String outtype) {
        this.outtype = outtype;
    }

    public String getHandlername() {
        return handlername;
    }

    public void setHandlername(String handlername) {
        this.handlername = handlername;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
