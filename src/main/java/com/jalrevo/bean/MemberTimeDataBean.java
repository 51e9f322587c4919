/*
 * Holds one record's many values, including two lists of nested beans, as private fields read and
 * written only through public getter and setter pairs, with no logic between them. Each setter
 * stores its argument as is and each getter returns the stored value, so reference fields such as
 * the lists are shared with whoever set them rather than copied. The boolean flag at the top uses
 * the JavaBeans is-prefix form, so its property name differs from its field name. Unset fields
 * read as null, 0, 0.0 or false.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

import java.util.List;

public class MemberTimeDataBean extends BaseBean {

  /**
   * The field is named isUnfold, but its accessors are isUnfold() and setUnfold(), which JavaBeans
   * introspection reports as the property unfold. Tools that map by field name see isUnfold
   * instead, so renaming either side changes which name a mapper uses.
   */
  private boolean isUnfold;

  /**
   * Date and time values in this class are Strings stored exactly as set, with no parsing or
   * format check; an empty or malformed value is kept as is.
   */
  private String createtime;
  private String vipid;
  private String rfcardid;
  private String vipno;
  private String vipname;
  private String wxopenid;
  private String mobile;
  private String typeid;
  private String validdate;
  private String idcardno;
  private String createid;
  private String operid;
  private String usedate;
  private String sex;
  /**
   * Money and point amounts are doubles and carry binary rounding error, so comparing two such
   * amounts with == can fail after arithmetic; for example, 0.1 + 0.2 gives 0.30000000000000004.
   */
  private double nowmoney;
  private double pocketmoney;
  private double nowpoint;
  private double overmoney;
  private String refunddate;
  /**
   * status here and cardstatus below are separate ints; setting one does not change the other.
   */
  private int status;
  private String password;
  private int sid;
  private String jscardid;
  private int overflag;
  private String memo;
  private String birthday;
  private String birthdaylan;
  private int spid;
  /**
   * These six String slots and the four dt slots below are each a separate field with its own
   * accessor pair; nothing in the class ties them together or limits what they hold.
   */
  private String extrainfos1;
  private String extrainfos2;
  private String extrainfos3;
  private String extrainfos4;
  private String extrainfos5;
  private String extrainfos6;
  private String extrainfodt1;
  private String extrainfodt2;
  private String extrainfodt3;
  private String extrainfodt4;
  private String issuesid;
  private String lastsaledate;
  private int cardstatus;
  private String typename;
  private String saleid;
  private String salename;
  private String address;
  private String cond;
  /**
   * payMoney and limitMoney use camel case, unlike the lower-case names elsewhere, so their bean
   * properties are payMoney and limitMoney. Any name-based mapping must match that case exactly.
   */
  private double payMoney;
  private double limitMoney;

  /**
   * Null until setOtherData runs; the list reference passed in is kept as is.
   */
  private List<TimeCardBean> otherData;

  private List<MemberLabelBean> labelinfo;
  /**
   * frommoney and tomoney are stored independently; nothing here checks that one is below the
   * other.
   */
  private double frommoney;
  private double tomoney;
  /**
   * These totals are plain stored values. The class never sums anything itself, so they stay 0.0
   * unless set.
   */
  private double allsalemoney;
  private double alladdmoney;
  private double allsalenumber;

  public double getAllsalenumber() {
    return allsalenumber;
  }

  public void setAllsalenumber(double allsalenumber) {
    this.allsalenumber = allsalenumber;
  }

  public boolean isUnfold() {
    return isUnfold;
  }

  /**
   * The parameter is named unfold, so the plain assignment writes the field isUnfold without
   * needing this.
   */
  public void setUnfold(boolean unfold) {
    isUnfold = unfold;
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

  /**
   * Declared among the methods. Java allows fields anywhere in the class body, and the accessors
   * work the same as if the field sat with the others.
   */
  private int id;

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

  private String opername;
  /**
   * validflag is an int, not a boolean, so any integer can be stored; the class gives no meaning
   * to its values.
   */
  private int validflag;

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
   * Reads updatetime, whose declaration comes after this method; in Java a method can use a field
   * declared later in the class.
   */
  public String getUpdatetime() {
    return updatetime;
  }

  public void setUpdatetime(String updatetime) {
    this.updatetime = updatetime;
  }

  private String updatetime;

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

  public void setFrommoney(double frommoney) {
    this.frommoney = frommoney;
  }

  public double getTomoney() {
    return tomoney;
  }

  public void setTomoney(double tomoney) {
    this.tomoney = tomoney;
  }

  public List<TimeCardBean> getOtherData() {
    return otherData;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
   * show up through getOtherData.
   */
  public void setOtherData(
      List<TimeCardBean> otherData) {
    this.otherData = otherData;
  }

  /**
   * Returns the stored list directly, so adding or removing items through the result changes this
   * bean's list. The result is null if setLabelinfo was never called.
   */
  public List<MemberLabelBean> getLabelinfo() {
    return labelinfo;
  }

  public void setLabelinfo(
      List<MemberLabelBean> labelinfo) {
    this.labelinfo = labelinfo;
  }

}
