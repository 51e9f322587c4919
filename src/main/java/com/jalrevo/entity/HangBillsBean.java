/*
 * Holds one suspended retail bill that a cashier set aside before settling. It carries
 * identifiers, the creation time in two forms, the goods, member and clerk as JSON text, a remark,
 * the sale or return flag and the amount. The eleven-argument constructor fills every stored
 * field. The selected flag is left at its default false and changes only through setSelected.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

/**
 * 挂单：收银员暂存的未结算零售单（商品、会员、导购以JSON保存）
 */
public class HangBillsBean extends BaseBean {

    private Long id;
    private String billId;
    private String cashId;
    private long createDate; //挂单时间毫秒，用于排序
    /**
     * createTime is a separate text form of the time, and nothing here keeps it in step with
     * createDate, so setting one never updates the other.
     */
    private String createTime;
    /**
     * productJson, memberJson and clerkJson are kept as raw strings that this class neither parses
     * nor checks, so whoever writes them must read them back with the same shape.
     */
    private String productJson;
    private String memberJson;
    private String clerkJson;
    private String mark;
    private String saleFlag; //1 销售 2 退货
    /**
     * amt is text rather than a number, so any arithmetic on it needs parsing by the caller, and a
     * blank or non-numeric value is stored unchanged.
     */
    private String amt;
    /**
     * selected is not a constructor argument, so a bill built through either constructor starts
     * unselected.
     */
    private boolean selected;

    public HangBillsBean(Long id, String billId, String cashId, long createDate, String createTime, String productJson, String memberJson, String clerkJson, String mark, String saleFlag, String amt) {
        this.id = id;
        this.billId = billId;
        this.cashId = cashId;
        this.createDate = createDate;
        this.createTime = createTime;
        this.productJson = productJson;
        this.memberJson = memberJson;
        this.clerkJson = clerkJson;
        this.mark = mark;
        this.saleFlag = saleFlag;
        this.amt = amt;
    }

    public HangBillsBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getCashId() {
        return cashId;
    }

    public void setCashId(String cashId) {
        this.cashId = cashId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProductJson() {
        return productJson;
    }

    public void setProductJson(String productJson) {
        this.productJson = productJson;
    }

    public String getMemberJson() {
        return memberJson;
    }

    public void setMemberJson(String memberJson) {
        this.memberJson = memberJson;
    }

    public String getClerkJson() {
        return clerkJson;
    }

    public void setClerkJson(String clerkJson) {
        this.clerkJson = clerkJson;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSaleFlag() {
        return saleFlag;
    }

    public void setSaleFlag(String saleFlag) {
        this.saleFlag = saleFlag;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
