/*
 * Carries one payment entry as plain data: amount, times, store, cashier, clerk and member
 * details, plus a boolean selected state. Every field except selected has a getter and a setter.
 * The 19-argument constructor fills those same fields in declaration order. Nothing here derives
 * one field from another, so related values must be kept consistent by the code that fills the
 * bean.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

/**
 * Description : 支付选择集合
 */
public class PayFlowBean extends BaseBean {

    private boolean selected;
    /**
     * A boxed Long, so it is null after the no-argument constructor, unlike createTime and amt,
     * which start at 0.
     */
    private Long id;
    private String data;
    /**
     * A long, while createTimeStr holds a separate text form. Neither setter updates the other, so
     * a caller that changes one must change both to keep them in step.
     */
    private long createTime;
    private String createTimeStr;
    private String saleId;
    private String cashMan;
    private String cashId;
    /**
     * A double, so values such as 0.1 are not exact in binary. Totals over many entries can drift
     * by small fractions unless they are rounded when summed or compared.
     */
    private double amt;
    /**
     * These flags, like canReturnFlag and saleFlag, are Strings. Tests on them compare text, and
     * any of them may be null after the no-argument constructor.
     */
    private String hasUploadFlag;
    private String canReturnFlag;
    private String saleFlag;
    private String clerkName;
    private String clerkId;
    private String memberName;
    private String memberCardNum;
    private String memberId;
    private String phone;
    private String payName;
    private String storeName;


    /**
     * Takes every field except selected, in declaration order, leaving selected at false. Sixteen
     * of the 19 parameters are Strings, and many sit next to each other, so arguments given in the
     * wrong order still compile and silently fill the wrong fields.
     */
    public PayFlowBean(Long id, String data, long createTime, String createTimeStr, String saleId, String cashMan, String cashId, double amt, String hasUploadFlag, String canReturnFlag, String saleFlag, String clerkName, String clerkId, String memberName, String memberCardNum, String memberId, String phone, String payName, String storeName) {
        this.id = id;
        this.data = data;
        this.createTime = createTime;
        this.createTimeStr = createTimeStr;
        this.saleId = saleId;
        this.cashMan = cashMan;
        this.cashId = cashId;
        this.amt = amt;
        this.hasUploadFlag = hasUploadFlag;
        this.canReturnFlag = canReturnFlag;
        this.saleFlag = saleFlag;
        this.clerkName = clerkName;
        this.clerkId = clerkId;
        this.memberName = memberName;
        this.memberCardNum = memberCardNum;
        this.memberId = memberId;
        this.phone = phone;
        this.payName = payName;
        this.storeName = storeName;
    }

    /**
     * Leaves id and every String null, createTime and amt at 0, and selected false. The caller
     * fills whatever it needs through the setters.
     */
    public PayFlowBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public String getCashMan() {
        return cashMan;
    }

    public void setCashMan(String cashMan) {
        this.cashMan = cashMan;
    }

    public String getCashId() {
        return cashId;
    }

    public void setCashId(String cashId) {
        this.cashId = cashId;
    }

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public String getHasUploadFlag() {
        return hasUploadFlag;
    }

    /**
     * Stores the text unchanged with no check on its value. The same holds for the setters of
     * canReturnFlag and saleFlag, so any string, including null, is accepted.
     */
    public void setHasUploadFlag(String hasUploadFlag) {
        this.hasUploadFlag = hasUploadFlag;
    }

    public String getCanReturnFlag() {
        return canReturnFlag;
    }

    public void setCanReturnFlag(String canReturnFlag) {
        this.canReturnFlag = canReturnFlag;
    }

    public String getSaleFlag() {
        return saleFlag;
    }

    public void setSaleFlag(String saleFlag) {
        this.saleFlag = saleFlag;
    }

    public String getClerkName() {
        return clerkName;
    }

    public void setClerkName(String clerkName) {
        this.clerkName = clerkName;
    }

    public String getClerkId() {
        return clerkId;
    }

    public void setClerkId(String clerkId) {
        this.clerkId = clerkId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCardNum() {
        return memberCardNum;
    }

    public void setMemberCardNum(String memberCardNum) {
        this.memberCardNum = memberCardNum;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
