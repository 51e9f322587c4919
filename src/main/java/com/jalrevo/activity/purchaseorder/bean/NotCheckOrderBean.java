/*
 * Carries one purchase order record as plain fields: store, supplier, creator, buyer, bill number,
 * status, amount, sign and stop details. Each field has a getter and a setter, and there is no
 * other logic, so values are kept exactly as they arrive, with no checks on range, format or null.
 * The fields are laid out for Gson, which matches them to JSON keys by name. Dates such as
 * createtime stay strings and are never parsed here.
 */
package com.jalrevo.activity.purchaseorder.bean;

import com.jalrevo.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class NotCheckOrderBean extends BaseBean {

    private String dhflag;          // 到货状态
    private String dhflagname;     // 到货状态
    private String storename;  // 门店名称
    private String bsid;  // 门店编号
    private String createtime;     // 创建日期

    private String status;        // 单据状态

    private String createname;    // 制单人

    private String createid;          // 制单人 id

    private String billno;   // 单据编号

    private String supid;        // 供应商编号

    private String supname;    // 供应商名称

    /**
     * Primitive fields such as id, sid and spid stay 0 when their key is missing or null, so a
     * real 0 cannot be told apart from no value.
     */
    private int id;

    /**
     * Held as a double, so amounts are binary fractions and need rounding to the cent for display
     * or sums.
     */
    private double billamt;

    private int sid;

    private String statusname;      //单据状态

    private String remark;       //备注

    private int spid;

    private String buyerid;       //采购员

    private String buyername;       //采购员

    private String billid;

    private String code;

    /**
     * The key is upper-case in the JSON; without this annotation the lower-case field name would
     * not match it and the value would stay 0.
     */
    @SerializedName("PAGE_ROW_NUMBER")
    private int page_row_number;

    /**
     * Typed Object, these take any JSON value as Gson maps it: a string stays a String, a number
     * becomes a Double, an object a map, an array a list and null stays null, so callers must
     * check the type before casting.
     */
    private Object artime;
    private Object signtime;
    private Object stopdate;     // 终止时间
    private Object wdtorderno;
    private Object signid;
    private Object signname;
    private Object stoperid;     // 终止人  id
    private Object stopername;   // 终止人


    public String getDhflagname() {
        return dhflagname;
    }

    public void setDhflagname(String dhflagname) {
        this.dhflagname = dhflagname;
    }

    public String getBsid() {
        return bsid;
    }

    public void setBsid(String bsid) {
        this.bsid = bsid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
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

    public Object getStopdate() {
        return stopdate;
    }

    public void setStopdate(Object stopdate) {
        this.stopdate = stopdate;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public Object getSignname() {
        return signname;
    }

    public void setSignname(Object signname) {
        this.signname = signname;
    }

    public Object getStopername() {
        return stopername;
    }

    public void setStopername(Object stopername) {
        this.stopername = stopername;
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

    public Object getSigntime() {
        return signtime;
    }

    public void setSigntime(Object signtime) {
        this.signtime = signtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getWdtorderno() {
        return wdtorderno;
    }

    public void setWdtorderno(Object wdtorderno) {
        this.wdtorderno = wdtorderno;
    }

    public int getPage_row_number() {
        return page_row_number;
    }

    public void setPage_row_number(int page_row_number) {
        this.page_row_number = page_row_number;
    }

    public String getSupid() {
        return supid;
    }

    public void setSupid(String supid) {
        this.supid = supid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSupname() {
        return supname;
    }

    public void setSupname(String supname) {
        this.supname = supname;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getBuyerid() {
        return buyerid;
    }

    public void setBuyerid(String buyerid) {
        this.buyerid = buyerid;
    }

    public Object getSignid() {
        return signid;
    }

    public void setSignid(Object signid) {
        this.signid = signid;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public Object getStoperid() {
        return stoperid;
    }

    public void setStoperid(Object stoperid) {
        this.stoperid = stoperid;
    }

    public Object getArtime() {
        return artime;
    }

    public void setArtime(Object artime) {
        this.artime = artime;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getDhflag() {
        return dhflag;
    }

    public void setDhflag(String dhflag) {
        this.dhflag = dhflag;
    }

    public String getBuyername() {
        return buyername;
    }

    public void setBuyername(String buyername) {
        this.buyername = buyername;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
