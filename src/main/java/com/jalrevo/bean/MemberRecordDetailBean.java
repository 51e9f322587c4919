/*
 * Carries one detail row as private fields behind public getter and setter pairs, with no logic
 * between them: each setter stores its argument unchanged and the matching getter returns it.
 * Until a setter runs, String fields read as null and int and double fields read as 0 and 0.0, so
 * an unset field looks the same as a real zero.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

public class MemberRecordDetailBean extends BaseBean {

  private String vipname;

  private String vipno;
  private String mobile;

  /**
   * Kept as a String exactly as set, and nothing here parses or checks its format. Sorting or
   * comparing times needs parsing first, because text order matches time order only for
   * fixed-width formats such as yyyy-MM-dd HH:mm:ss.
   */
  private String createtime;
  private String memo;
  /**
   * An int with default 0, so a reader cannot tell an unset value from an explicit 0.
   */
  private int sid;
  private String salename;
  private String payname;
  /**
   * Amounts use binary double, so stored values are not exact decimals: 0.1 + 0.2 stored here
   * reads back as 0.30000000000000004, and display code should round.
   */
  private double decmoney;

  /**
   * No constants or range checks constrain this int, so any value a caller sets is kept.
   */
  private int addtype;
  private double addmoney;
  /**
   * Independent of addmoney and decmoney: the class never derives it from them, so it holds only
   * what was last set.
   */
  private double endmoney;
  private double endpoint;

  private String opername;

  /**
   * Like addtype, a raw int with no checks; an unset instance reads 0.
   */
  private int opertype;
  private String billno;
  private double givemoney;
  private String productcode;
  private double point;

  private double qty;
  private String productname;

  public String getVipname() {
    return vipname;
  }

  public void setVipname(String vipname) {
    this.vipname = vipname;
  }

  public String getCreatetime() {
    return createtime;
  }

  public void setCreatetime(String createtime) {
    this.createtime = createtime;
  }

  public String getSalename() {
    return salename;
  }

  public void setSalename(String salename) {
    this.salename = salename;
  }

  public int getAddtype() {
    return addtype;
  }

  public void setAddtype(int addtype) {
    this.addtype = addtype;
  }

  public double getAddmoney() {
    return addmoney;
  }

  public void setAddmoney(double addmoney) {
    this.addmoney = addmoney;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getMemo() {
    return memo;
  }

  public void setMemo(String memo) {
    this.memo = memo;
  }

  public String getVipno() {
    return vipno;
  }

  public void setVipno(String vipno) {
    this.vipno = vipno;
  }

  public int getSid() {
    return sid;
  }

  public void setSid(int sid) {
    this.sid = sid;
  }

  public String getPayname() {
    return payname;
  }

  public void setPayname(String payname) {
    this.payname = payname;
  }

  public double getDecmoney() {
    return decmoney;
  }

  public void setDecmoney(double decmoney) {
    this.decmoney = decmoney;
  }

  public String getOpername() {
    return opername;
  }

  public void setOpername(String opername) {
    this.opername = opername;
  }

  public double getEndmoney() {
    return endmoney;
  }

  public void setEndmoney(double endmoney) {
    this.endmoney = endmoney;
  }

  public int getOpertype() {
    return opertype;
  }

  public void setOpertype(int opertype) {
    this.opertype = opertype;
  }

  public String getBillno() {
    return billno;
  }

  public void setBillno(String billno) {
    this.billno = billno;
  }

  public double getGivemoney() {
    return givemoney;
  }

  public void setGivemoney(double givemoney) {
    this.givemoney = givemoney;
  }

  public String getProductcode() {
    return productcode;
  }

  public void setProductcode(String productcode) {
    this.productcode = productcode;
  }

  public double getPoint() {
    return point;
  }

  public void setPoint(double point) {
    this.point = point;
  }

  public double getEndpoint() {
    return endpoint;
  }

  public void setEndpoint(double endpoint) {
    this.endpoint = endpoint;
  }

  public double getQty() {
    return qty;
  }

  public void setQty(double qty) {
    this.qty = qty;
  }

  public String getProductname() {
    return productname;
  }

  public void setProductname(String productname) {
    this.productname = productname;
  }

}
