/*
 * Carries the data of one bill (billno, billid, billtype, bsid, creator, plan and remark fields)
 * as plain properties on top of BaseBean. Each getter returns what its matching setter last
 * stored; nothing is validated, converted or derived.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

/**
 * 单据实体类
 */

public class SaveBillsBean extends BaseBean {
    /**
     * billno, billid and id are stored separately and nothing here links them, so setting one
     * never updates the others.
     */
    private String billno;
    /**
     * id, status, spid and sid are primitive ints, so an unset value reads as 0 rather than null,
     * and callers cannot tell a missing value from an explicit 0.
     */
    private int id;
    private int status;

    
    
    public String getCreatetime() {
        return createtime;
    }
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    /**
     * The String fields default to null until set; createtime is returned exactly as stored, with
     * no date parsing.
     */
    private String billid;
    private String createname; 
    private String createid;
    private String billtype;
    private int spid;
    private int sid;
    private String bsid;//到店单号
    private String createtime;//创建日期
    private String remark;
    
    
    
    
    
    public String getBsid() {
        return bsid;
    }
    public void setBsid(String bsid) {
        this.bsid = bsid;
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
    public String getCreatename() {
        return createname;
    }
    public void setCreatename(String createname) {
        this.createname = createname;
    }
    public int getSid() {
        return sid;
    }
    public void setSid(int sid) {
        this.sid = sid;
    }
    public String getBilltype() {
        return billtype;
    }
    public void setBilltype(String billtype) {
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
    public String getPlanname() {
        return planname;
    }
    public void setPlanname(String planname) {
        this.planname = planname;
    }
    public String getPlanid() {
        return planid;
    }
    public void setPlanid(String planid) {
        this.planid = planid;
    }
    public String getTypeid() {
        return typeid;
    }
    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
    /**
     * The plan fields are declared after their accessors; Java gives field declaration order no
     * effect on how the getters and setters behave.
     */
    private String planname;
    private String planid;
    private String typeid;
    
    
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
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
