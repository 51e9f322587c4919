package com.jalrevo.module;

import java.io.Serializable;

/**
 * A request-goods bill.
 */
public class WantProductApplyBean implements Serializable {

    private int applysid;
    private String billno;
    private String createname;
    private String createtime;
    private String remark;

    public int getApplysid() {
        return applysid;
    }

    public void setApplysid(int applysid) {
        this.applysid = applysid;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
