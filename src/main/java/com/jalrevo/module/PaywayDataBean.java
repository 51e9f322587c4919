/*
 * Describes one payment method record, persisted through LitePal and usable as an item in a
 * PickerView picker. It is a plain set of fields with getters and setters; the only behavior is
 * getPickerViewText, which supplies the picker's label from name.
 */
package com.jalrevo.module;

import com.contrarywind.interfaces.IPickerViewData;

import org.litepal.crud.LitePalSupport;

public class PaywayDataBean extends LitePalSupport implements IPickerViewData {

    /**
     * Like stopflag and pointflag, a plain int flag; the class attaches no meaning or range to it.
     */
    private int handoverflag;
    /**
     * Timestamps here are Strings, stored and returned as given with no parsing.
     */
    private String createtime;
    private String code;
    private String operid;
    private String remark;
    private int spid;
    private int sid;
    private int stopflag;
    /**
     * Held as a double with no range check; the setter stores any value, including negatives or
     * NaN.
     */
    private double rate;
    private int pointflag;
    private String opername;
    /**
     * Also the picker label through getPickerViewText, so setName changes what the picker shows.
     */
    private String name;
    private int isort;
    private int id;
    private String payid;
    private String updatetime;
    private int paytype;
    private int status;

    public void setHandoverflag(int handoverflag) {
        this.handoverflag = handoverflag;
    }

    public int getHandoverflag() {
        return handoverflag;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getOperid() {
        return operid;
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

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public void setStopflag(int stopflag) {
        this.stopflag = stopflag;
    }

    public int getStopflag() {
        return stopflag;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getRate() {
        return rate;
    }

    public void setPointflag(int pointflag) {
        this.pointflag = pointflag;
    }

    public int getPointflag() {
        return pointflag;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getOpername() {
        return opername;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIsort(int isort) {
        this.isort = isort;
    }

    public int getIsort() {
        return isort;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getPayid() {
        return payid;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * PickerView calls this for the text shown for this entry; it returns name unchanged, so an
     * entry whose name was never set yields null.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
