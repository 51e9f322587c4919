/*
 * Carries one bill record as a plain serializable value object whose getter and setter pairs store
 * and return references without validation or copying. Almost every field is a String, including
 * billamt. Only spid, sid and id are ints, and they default to 0. Java serialization writes all 35
 * fields, and because no serialVersionUID is declared, the runtime derives one from the class
 * structure.
 */
package com.jalrevo.module;

import java.io.Serializable;

/**
 * With a derived serialVersionUID, adding, removing or retyping a field changes the id, and
 * streams written by the earlier shape then fail with InvalidClassException on read.
 */
public class NewAddNotCheckBillsBean implements Serializable {
    private String buyerid;
    private String buyername;
    private String supid;
    private String supname;
    private String bsid;
    private String custadr;
    private String sign;
    private String dhflag;
    private int spid;
    private String remark;
    private String uuid;
    private int sid;
    private String custtel;
    private String billtype;
    /**
     * The amount is text, so any arithmetic must parse it at the call site. Double.parseDouble
     * throws NullPointerException on null and NumberFormatException on non-numeric text.
     */
    private String billamt;
    private String createid;
    private String sendsid;
    private String billid;
    private String client;
    /**
     * Like spid and sid, an unset id reads as 0 rather than null, unlike the String fields around
     * it.
     */
    private int id;
    private String salename;
    private String createtime;
    private String retstatus;
    private String saleid;
    private String operid;
    private String createname;
    private String custid;
    private String orders;
    private String custlinkman;
    private String machserial;
    private String applysid;
    private String billno;
    private String custname;
    /**
     * Status is a String here, so compare it with equals, not ==, and guard against null before
     * calling methods on it.
     */
    private String status;
    private String saleMobile;

    /**
     * Every getter returns the stored reference unchanged. Sharing it is harmless because String
     * is immutable and the int getters return copies.
     */
    public String getBuyerid() {
        return buyerid;
    }

    public void setBuyerid(String buyerid) {
        this.buyerid = buyerid;
    }

    public String getSupid() {
        return supid;
    }

    public void setSupid(String supid) {
        this.supid = supid;
    }

    public String getBuyername() {
        return buyername;
    }

    public void setBuyername(String buyername) {
        this.buyername = buyername;
    }

    public String getSupname() {
        return supname;
    }

    public void setSupname(String supname) {
        this.supname = supname;
    }

    public String getBsid() {
        return bsid;
    }

    public void setBsid(String bsid) {
        this.bsid = bsid;
    }

    public String getCustadr() {
        return custadr;
    }

    public void setCustadr(String custadr) {
        this.custadr = custadr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getBillamt() {
        return billamt;
    }

    public void setBillamt(String billamt) {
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

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getRetstatus() {
        return retstatus;
    }

    public void setRetstatus(String retstatus) {
        this.retstatus = retstatus;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getOperid() {
        return operid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getCustlinkman() {
        return custlinkman;
    }

    public void setCustlinkman(String custlinkman) {
        this.custlinkman = custlinkman;
    }

    public String getMachserial() {
        return machserial;
    }

    public void setMachserial(String machserial) {
        this.machserial = machserial;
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

    public String getDhflag() {
        return dhflag;
    }

    public void setDhflag(String dhflag) {
        this.dhflag = dhflag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null until setSaleMobile is called, the same as every other String field here.
     */
    public String getSaleMobile() {
        return saleMobile;
    }

    public void setSaleMobile(String saleMobile) {
        this.saleMobile = saleMobile;
    }
}
