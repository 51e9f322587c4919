/*
 * Gathers a record's properties, mixing strings, ints, doubles and two booleans, each behind a
 * plain getter and setter that store and return the value unchanged. Two fields, refunddate and
 * alladdmoney, are declared among the methods instead of in the top block. Amounts appear both as
 * doubles, such as nowmoney and subsidyamt, and as strings, such as payamt and giveamt, so code
 * combining them must parse the strings first.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

public class MemberBean extends BaseBean {

    private String mobile;
    private String memo;
    private String vipid;
    private String jscardid;
    /**
     * overflag, cardstatus, validflag and status are plain ints with no named constants or range
     * check here; an unset one reads as 0, the same as an explicit 0.
     */
    private int overflag;
    /**
     * Held and returned exactly as set; this class applies no hashing, masking or trimming.
     */
    private String password;
    private String birthdaylan;
    private int cardstatus;
    private String createid;
    /**
     * typeid and typename are stored separately, as are saleid and salename, payid and payname,
     * and operid and opername; each setter changes only its own field, so a pair can disagree
     * unless both are set together.
     */
    private String typeid;
    private int id;
    private String saleid;
    private String salename;
    /**
     * Date-named fields such as birthday, validdate, lastsaledate and refunddate are strings, so
     * ordering them compares characters, which matches time order only when every value uses the
     * same zero-padded layout.
     */
    private String birthday;
    /**
     * allsalemoney, overmoney, nowmoney, pocketmoney and alladdmoney are doubles, so sums carry
     * binary rounding: 0.1 + 0.2 gives 0.30000000000000004, and equality checks on totals can fail
     * without rounding.
     */
    private double allsalemoney;
    private String createtime;
    private String vipname;
    private String address;
    private double overmoney;
    private String sex;
    private String rfcardid;
    private String idcardno;
    private String operid;
    private String vipno;
    private String issuesid;
    private String validdate;
    private double nowmoney;
    private int validflag;
    private String opername;
    private String updatetime;
    /**
     * Also a double, so a point value may hold a fraction such as 12.5.
     */
    private double nowpoint;
    private int sid;
    /**
     * selected and isUnfold start false on every new instance, and nothing in this class changes
     * them except their setters.
     */
    private boolean selected;
    private String payid;
    private String payname;
    /**
     * payamt and giveamt are strings, so adding a giveamt of "5" to a nowmoney of 10.0 needs
     * Double.parseDouble first, which throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    private String payamt;
    private String lastsaledate;
    private double pocketmoney;
    private String wxopenid;
    private int spid;
    private String typename;
    private int status;
    /**
     * Libraries that bind by field name see this property as isUnfold, while those that bind
     * through accessors see unfold.
     */
    private boolean isUnfold;
    private String usedate;
    private String addtype;
    private String giveamt;
    private String cond; //判断依据
    /**
     * subsidyamt and deductionamt start at 0.0, so a record that never had them set reads the same
     * as one set to zero.
     */
    private double subsidyamt; //消费补贴
    private double deductionamt; //抵扣

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }
    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getVipname() {
        return vipname;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public String getUsedate() {
        return usedate;
    }

    public void setUsedate(String usedate) {
        this.usedate = usedate;
    }

    public String getVipid() {
        return vipid;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public String getLastsaledate() {
        return lastsaledate;
    }

    public void setLastsaledate(String lastsaledate) {
        this.lastsaledate = lastsaledate;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getJscardid() {
        return jscardid;
    }

    public void setJscardid(String jscardid) {
        this.jscardid = jscardid;
    }

    public int getOverflag() {
        return overflag;
    }

    public void setOverflag(int overflag) {
        this.overflag = overflag;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getBirthdaylan() {
        return birthdaylan;
    }

    public void setBirthdaylan(String birthdaylan) {
        this.birthdaylan = birthdaylan;
    }

    public int getCardstatus() {
        return cardstatus;
    }

    public void setCardstatus(int cardstatus) {
        this.cardstatus = cardstatus;
    }

    public String getCreateid() {
        return createid;
    }

    public void setCreateid(String createid) {
        this.createid = createid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPocketmoney() {
        return pocketmoney;
    }

    public void setPocketmoney(double pocketmoney) {
        this.pocketmoney = pocketmoney;
    }

    public String getWxopenid() {
        return wxopenid;
    }

    public void setWxopenid(String wxopenid) {
        this.wxopenid = wxopenid;
    }

    public double getAllsalemoney() {
        return allsalemoney;
    }

    public void setAllsalemoney(double allsalemoney) {
        this.allsalemoney = allsalemoney;
    }

    public String getRfcardid() {
        return rfcardid;
    }

    public void setRfcardid(String rfcardid) {
        this.rfcardid = rfcardid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getOvermoney() {
        return overmoney;
    }

    public void setOvermoney(double overmoney) {
        this.overmoney = overmoney;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public String getOperid() {
        return operid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getRefunddate() {
        return refunddate;
    }

    public void setRefunddate(String refunddate) {
        this.refunddate = refunddate;
    }

    /**
     * Declared after the accessors that use it, which Java allows for fields anywhere in the class
     * body.
     */
    private String refunddate;

    public String getVipno() {
        return vipno;
    }

    public void setVipno(String vipno) {
        this.vipno = vipno;
    }

    public String getIssuesid() {
        return issuesid;
    }

    public void setIssuesid(String issuesid) {
        this.issuesid = issuesid;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    public double getNowmoney() {
        return nowmoney;
    }

    public void setNowmoney(double nowmoney) {
        this.nowmoney = nowmoney;
    }

    public int getValidflag() {
        return validflag;
    }

    public void setValidflag(int validflag) {
        this.validflag = validflag;
    }

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public double getAlladdmoney() {
        return alladdmoney;
    }

    public void setAlladdmoney(double alladdmoney) {
        this.alladdmoney = alladdmoney;
    }

    /**
     * Like refunddate, placed among the methods, so look here as well as in the top block when
     * listing fields.
     */
    private double alladdmoney;

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public double getNowpoint() {
        return nowpoint;
    }

    public void setNowpoint(double nowpoint) {
        this.nowpoint = nowpoint;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The isUnfold()/setUnfold(boolean) pair follows the JavaBeans boolean pattern, so bean
     * introspection names the property unfold.
     */
    public boolean isUnfold() {
        return isUnfold;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    /**
     * Uses the get prefix on a boolean, so callers write getSelected(), and bean introspection
     * still reports a property named selected.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public String getAddtype() {
        return addtype;
    }

    public void setAddtype(String addtype) {
        this.addtype = addtype;
    }

    public String getPayamt() {
        return payamt;
    }

    public void setPayamt(String payamt) {
        this.payamt = payamt;
    }

    public String getGiveamt() {
        return giveamt;
    }

    public void setGiveamt(String giveamt) {
        this.giveamt = giveamt;
    }

    public String getCond() {
        return cond;
    }

    public void setCond(String cond) {
        this.cond = cond;
    }

    public double getSubsidyamt() {
        return subsidyamt;
    }

    public void setSubsidyamt(double subsidyamt) {
        this.subsidyamt = subsidyamt;
    }

    public double getDeductionamt() {
        return deductionamt;
    }

    public void setDeductionamt(double deductionamt) {
        this.deductionamt = deductionamt;
    }
}
