/*
 * Holds one consumption record on top of BaseBean, made of two doubles, rramt and billnum, and a
 * date string, wdate. Each field has a plain getter and setter.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

/**
 * 消费记录
 */
public class VipSaleDetailBean extends BaseBean {
    private double rramt;
    private double billnum;
    private String wdate;

    public double getRramt() {
        return rramt;
    }

    public void setRramt(double rramt) {
        this.rramt = rramt;
    }

    public double getBillnum() {
        return billnum;
    }

    public void setBillnum(double billnum) {
        this.billnum = billnum;
    }

    public String getWdate() {
        return wdate;
    }

    public void setWdate(String wdate) {
        this.wdate = wdate;
    }
}
