/*
 * Holds a member card record for recharge use as a mutable data holder, with plain getter and
 * setter pairs that store and return values with no checks. Its fields and accessors match
 * MemberDataBean's except that it has no salelimittypeflag or salelimitflag. Each class declares
 * its own fields, so a field added to one does not appear in the other until it is added there as
 * well. Unset numbers read as 0 or 0.0, the unfold flag reads as false, and unset Strings and the
 * rule list read as null.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;
import com.jalrevo.bean.RechargeSendBean;

import java.util.List;

/**
 * Declares no constructor, so a new instance starts with every field at its Java default until
 * callers fill it through the setters.
 */
public class MemberRechargeBean extends BaseBean {

    /**
     * id
     */
    private int id;
    /**
     * 卡号
     */
    private String vipno;
    /**
     * 会员名称
     */
    private String vipname;
    /**
     * 会员类型ID
     */
    private String typeid;
    /**
     * 会员类型名称
     */
    private String typename;
    /**
     * 发卡门店ID
     */
    private String issuesid;
    /**
     * 登记门店ID
     */
    private String saleid;
    /**
     * 销售门店
     */
    private String salename;
    /**
     * 登记公司ID
     */
    private String vipid;
    /**
     * 会员期限
     */
    private String validdate;
    /**
     * 当前积分
     */
    private double nowpoint;
    /**
     * 发生额
     */
    private double frommoney;
    /**
     * 发生额结束
     */
    private double tomoney;
    /**
     * 当前余额
     */
    private double nowmoney;
    /**
     * 累计存款
     */
    private double alladdmoney;
    /**
     * 累计消费
     */
    private double allsalemoney;
    /**
     * 最后消费日期
     */
    private String lastsaledate;
    /**
     * 手机
     */
    private String mobile;
    /**
     * 密码
     */
    private String password;
    /**
     * 生日阳历
     */
    private String birthday;
    /**
     * 积分规则列表(服务器类型模式)
     */
    private List<RechargeSendBean> ruleList;
    /**
     * The fields from here to wxopenid have no description of their own; this class gives them no
     * format, range or relation beyond their Java type.
     */
    private String address;
    private String birthdaylan;
    /**
     * cardstatus and the other int fields read as 0 when never set, so a stored 0 and a missing
     * value look the same.
     */
    private int cardstatus;
    private String cond;
    private String createid;
    private String createtime;
    /**
     * The extrainfodt and extrainfos fields are all plain Strings; any date or other meaning they
     * carry is applied outside this class.
     */
    private String extrainfodt1;
    private String extrainfodt2;
    private String extrainfodt3;
    private String extrainfodt4;
    private String extrainfos1;
    private String extrainfos2;
    private String extrainfos3;
    private String extrainfos4;
    private String extrainfos5;
    private String extrainfos6;
    private String idcardno;
    private String jscardid;
    private String memo;
    private String operid;
    private String opername;
    private int overflag;
    /**
     * Amount fields are double, so binary floating point rounding applies: for example 19.9 * 3
     * gives 59.699999999999996, not 59.7.
     */
    private double overmoney;
    private double pocketmoney;
    private String refunddate;
    private String rfcardid;
    private String sex;
    private int sid;
    private int spid;
    private int status;
    private String updatetime;
    private String usedate;
    private int validflag;
    private String wxopenid;
    //额外展开字段
    private double payMoney; //便于充值计算支付金额
    /**
     * payMoney and limitMoney stay 0.0 until their setters run; nothing here computes one from the
     * other or from the rule list.
     */
    private double limitMoney; //便于充值计算优惠后金额

    /**
     * With the is prefix on the field, JavaBeans naming turns isUnfold and setUnfold into a
     * property called unfold, so field-based and accessor-based tools see different names.
     */
    private boolean isUnfold; //列表展开用

    public boolean isUnfold() {
        return isUnfold;
    }

    /**
     * The parameter drops the prefix, so the plain assignment reaches the isUnfold field without a
     * this qualifier.
     */
    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    //日期格式为2019-08-08
    public String getBirthday() {
        return birthday;
    }

    /**
     * Stores the date string without parsing or checking it, so a value in a different layout is
     * accepted unchanged.
     */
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

    /**
     * birthdaylan is held apart from birthday, and setting either one leaves the other untouched.
     */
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

    /**
     * id is a primitive int, so a bean whose id was never set reports 0.
     */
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

    /**
     * Returns the stored balance as it was last set; it is not recomputed from alladdmoney and
     * allsalemoney.
     */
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

    public String getCond() {
        return cond;
    }

    public void setCond(String cond) {
        this.cond = cond;
    }

    /**
     * Returns 0.0 until setPayMoney has been called, because the class never derives this amount
     * itself.
     */
    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(double limitMoney) {
        this.limitMoney = limitMoney;
    }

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

    public String getExtrainfos1() {
        return extrainfos1;
    }

    public void setExtrainfos1(String extrainfos1) {
        this.extrainfos1 = extrainfos1;
    }

    public String getExtrainfos2() {
        return extrainfos2;
    }

    public void setExtrainfos2(String extrainfos2) {
        this.extrainfos2 = extrainfos2;
    }

    public String getExtrainfos3() {
        return extrainfos3;
    }

    public void setExtrainfos3(String extrainfos3) {
        this.extrainfos3 = extrainfos3;
    }

    public String getExtrainfos4() {
        return extrainfos4;
    }

    public void setExtrainfos4(String extrainfos4) {
        this.extrainfos4 = extrainfos4;
    }

    public String getExtrainfos5() {
        return extrainfos5;
    }

    public void setExtrainfos5(String extrainfos5) {
        this.extrainfos5 = extrainfos5;
    }

    public String getExtrainfos6() {
        return extrainfos6;
    }

    public void setExtrainfos6(String extrainfos6) {
        this.extrainfos6 = extrainfos6;
    }

    public String getExtrainfodt1() {
        return extrainfodt1;
    }

    public void setExtrainfodt1(String extrainfodt1) {
        this.extrainfodt1 = extrainfodt1;
    }

    public String getExtrainfodt2() {
        return extrainfodt2;
    }

    public void setExtrainfodt2(String extrainfodt2) {
        this.extrainfodt2 = extrainfodt2;
    }

    public String getExtrainfodt3() {
        return extrainfodt3;
    }

    public void setExtrainfodt3(String extrainfodt3) {
        this.extrainfodt3 = extrainfodt3;
    }

    public String getExtrainfodt4() {
        return extrainfodt4;
    }

    public void setExtrainfodt4(String extrainfodt4) {
        this.extrainfodt4 = extrainfodt4;
    }

    public double getFrommoney() {
        return frommoney;
    }

    /**
     * No check ties frommoney to tomoney, so a lower bound of 200.0 with an upper bound of 50.0 is
     * kept exactly as given.
     */
    public void setFrommoney(double frommoney) {
        this.frommoney = frommoney;
    }

    public double getTomoney() {
        return tomoney;
    }

    public void setTomoney(double tomoney) {
        this.tomoney = tomoney;
    }

    /**
     * Returns the stored list object itself, so changes made through the result alter this bean's
     * rules; it is null until setRuleList runs.
     */
    public List<RechargeSendBean> getRuleList() {
        return ruleList;
    }

    /**
     * Keeps the reference passed in, so the caller and this bean share one list, and setting null
     * clears it.
     */
    public void setRuleList(List<RechargeSendBean> ruleList) {
        this.ruleList = ruleList;
    }
}
