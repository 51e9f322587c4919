/*
 * Describes one serial number entry holding the serial string, a remark, presentflag, the product
 * id, two int ids, a quantity and a choose flag. It implements Serializable, so whole entries can
 * be passed through Java serialization. The two constructors differ only in which fields they
 * fill, and every field can also be changed later through its setter.
 */
package com.jalrevo.module;

import java.io.Serializable;

/**
 * One serial number of a product line.
 */
public class SnitemsBean implements Serializable {

    private String serialno;
    private String remark;
    private int presentflag;
    private String productid;
    private int insid;
    private int outsid;
    private int qty;
    /**
     * Defaults to false; only setChoose changes it, since neither constructor touches it.
     */
    private boolean choose;

    /**
     * Leaves every field at its Java default: strings null, ints 0 and choose false.
     */
    public SnitemsBean() {
    }

    /**
     * insid, outsid, qty and choose are not set here and keep 0, 0, 0 and false until their
     * setters run.
     */
    public SnitemsBean(String serialno, String remark, int presentflag, String productid) {
        this.serialno = serialno;
        this.remark = remark;
        this.presentflag = presentflag;
        this.productid = productid;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPresentflag() {
        return presentflag;
    }

    public void setPresentflag(int presentflag) {
        this.presentflag = presentflag;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public int getInsid() {
        return insid;
    }

    public void setInsid(int insid) {
        this.insid = insid;
    }

    public int getOutsid() {
        return outsid;
    }

    public void setOutsid(int outsid) {
        this.outsid = outsid;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
