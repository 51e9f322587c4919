/*
 * Holds one requisition application record as a mutable bean: header values such as bill numbers,
 * applying store, supplier, status, times and amount, plus the list of product detail lines. It
 * only stores and returns values. No getter or setter checks, converts or links one field to
 * another, so any rule between fields, such as status against signtime, has to be kept by the code
 * that fills or reads the bean.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;
import com.jalrevo.module.ProductResultBean;

import java.util.List;

/**
 * 配送申请单
 */
public class RequisitionApplyBean extends BaseBean {

    /**
     * ID
     */
    private int id;
    /**
     * 单据编号
     */
    private String billno;
    /**
     * 配送类型
     */
    private String dhflag;
    /**
     * 单据状态
     */
    private int status;
    /**
     * 详情列表
     */
    private List<ProductResultBean> detailList;
    /**
     * 申请门店ID
     */
    private int applysid;
    /**
     * 申请单据编号
     */
    private String billid;
    /**
     * 申请门店名称
     */
    private String applysname;
    /**
     * 单据类型
     */
    private String billtype;
    /**
     * 审核时间
     */
    private String signtime;
    /**
     * expire is kept apart from validdate, and nothing here compares or parses either string, so
     * both hold whatever text the caller sets.
     */
    private String expire;

    /**
     * signid and signname are set independently of each other and of signtime, so a caller that
     * updates one must update the others itself.
     */
    private String signid;
    private String signname;
    /**
     * spid and sid are primitive ints that default to 0 when never set, so a reader cannot tell an
     * unset value from a real 0.
     */
    private int spid;
    private int sid;
    /**
     * 有效期
     */
    private String validdate;
    /**
     * sendsid is a separate int from applysid and also defaults to 0 rather than null when absent.
     */
    private int sendsid;
    /**
     * createid is a String even though the store ids are ints, so equality checks on it need
     * equals rather than ==.
     */
    private String createid;
    private String createname;
    /**
     * pricetypep is text while distprice below is an int, and the bean does not tie one to the
     * other.
     */
    private String pricetypep;
    private String refordernum;
    /**
     * 供应商编码
     */
    private String supid;
    /**
     * 供应商名称
     */
    private String supname;
    /**
     * retstatus is a String while status is an int, so the two cannot be compared without
     * converting one of them.
     */
    private String retstatus;
    /**
     * 单据金额
     */
    private double billamt;

    /**
     * createtime is stored as raw text, and no date format is enforced.
     */
    private String createtime;
    private String remark;
    /**
     * distpricerate holds whole numbers only, so a value with a fraction cannot be stored in it.
     */
    private int distpricerate;
    //价格方式
    private int distprice;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getSendsid() {
        return sendsid;
    }

    public void setSendsid(int sendsid) {
        this.sendsid = sendsid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDistpricerate() {
        return distpricerate;
    }

    public void setDistpricerate(int distpricerate) {
        this.distpricerate = distpricerate;
    }

    public String getRefordernum() {
        return refordernum;
    }

    public void setRefordernum(String refordernum) {
        this.refordernum = refordernum;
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

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    public String getSignname() {
        return signname;
    }

    public void setSignname(String signname) {
        this.signname = signname;
    }

    public int getApplysid() {
        return applysid;
    }

    public void setApplysid(int applysid) {
        this.applysid = applysid;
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

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getPricetypep() {
        return pricetypep;
    }

    public void setPricetypep(String pricetypep) {
        this.pricetypep = pricetypep;
    }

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

    public String getDhflag() {
        return dhflag;
    }

    public void setDhflag(String dhflag) {
        this.dhflag = dhflag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the same list object the bean holds, not a copy, so adding or removing items through
     * it changes this bean. It is null until setDetailList runs.
     */
    public List<ProductResultBean> getDetailList() {
        return detailList;
    }

    public String getApplysname() {
        return applysname;
    }

    public void setApplysname(String applysname) {
        this.applysname = applysname;
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getSupid() {
        return supid;
    }

    public void setSupid(String supid) {
        this.supid = supid;
    }

    public String getSupname() {
        return supname;
    }

    public void setSupname(String supname) {
        this.supname = supname;
    }

    public String getRetstatus() {
        return retstatus;
    }

    public void setRetstatus(String retstatus) {
        this.retstatus = retstatus;
    }

    public int getDistprice() {
        return distprice;
    }

    public void setDistprice(int distprice) {
        this.distprice = distprice;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up here. Passing null clears the details.
     */
    public void setDetailList(List<ProductResultBean> detailList) {
        this.detailList = detailList;
    }
}
