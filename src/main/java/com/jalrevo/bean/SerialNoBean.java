/*
 * One serial number record with sid, spid, its own id, a remark, a creation time, the owning
 * productid and presentflag. The empty constructor is for filling the record through setters. The
 * full constructor assigns all eight fields in parameter order.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

/**
 * 商品序列号
 */
public class SerialNoBean extends BaseBean {

    private String serialno;
    private int sid;
    private int spid;
    private int id;
    private String remark;
    private String createtime;
    private String productid;
    /**
     * An int flag whose values are not interpreted in this class.
     */
    private int presentflag;

    public SerialNoBean() {
    }

    /**
     * sid, spid and id are adjacent int parameters, so passing them in the wrong order compiles
     * and silently mixes them up.
     */
    public SerialNoBean(String serialno, int sid, int spid, int id, String remark, String createtime, String productid, int presentflag) {
        this.serialno = serialno;
        this.sid = sid;
        this.spid = spid;
        this.id = id;
        this.remark = remark;
        this.createtime = createtime;
        this.productid = productid;
        this.presentflag = presentflag;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public int getPresentflag() {
        return presentflag;
    }

    public void setPresentflag(int presentflag) {
        this.presentflag = presentflag;
    }
}
