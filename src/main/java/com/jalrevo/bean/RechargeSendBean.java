/*
 * Holds one configuration entry as private fields behind getter and setter pairs that store and
 * return values unchanged, with no rules linking the fields. Amounts are doubles, modes and counts
 * are ints defaulting to 0, and the begin and end times are Strings kept exactly as set.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

/**
 * description ：充值配置
 */
public class RechargeSendBean extends BaseBean {

  private String bsidname;
  /**
   * tomoney and frommoney are independent. The class does not check that frommoney is below
   * tomoney, so any pair is stored.
   */
  private double tomoney;
  private double frommoney;
  /**
   * The field and its accessors use the spelling rechargpoint, so its bean property is
   * rechargpoint; a mapper matching by name must use that spelling.
   */
  private double rechargpoint;

  private double rechargeset;
  /**
   * returntype, returntime, returncondition and rechargetype are plain ints, and no constants here
   * define their allowed values.
   */
  private int returntype;
  private int id;
  /**
   * begintime and endtime are Strings that nothing here parses or compares, so checking that one
   * precedes the other needs parsing first.
   */
  private String begintime;
  private int returnmonths;
  private double returnmoney;
  private String endtime;
  private int returntime;
  private int returncondition;
  private int rechargetype;

  public double getRechargpoint() {
    return rechargpoint;
  }

  public void setRechargpoint(double rechargpoint) {
    this.rechargpoint = rechargpoint;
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

  public String getBsidname() {
    return bsidname;
  }

  public void setBsidname(String bsidname) {
    this.bsidname = bsidname;
  }

  public double getRechargeset() {
    return rechargeset;
  }

  public void setRechargeset(double rechargeset) {
    this.rechargeset = rechargeset;
  }

  public String getEndtime() {
    return endtime;
  }

  public void setEndtime(String endtime) {
    this.endtime = endtime;
  }

  public int getRechargetype() {
    return rechargetype;
  }

  public void setRechargetype(int rechargetype) {
    this.rechargetype = rechargetype;
  }

  public String getBegintime() {
    return begintime;
  }

  public void setBegintime(String begintime) {
    this.begintime = begintime;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getReturntype() {
    return returntype;
  }

  public void setReturntype(int returntype) {
    this.returntype = returntype;
  }

  public int getReturnmonths() {
    return returnmonths;
  }

  public void setReturnmonths(int returnmonths) {
    this.returnmonths = returnmonths;
  }

  public double getReturnmoney() {
    return returnmoney;
  }

  public void setReturnmoney(double returnmoney) {
    this.returnmoney = returnmoney;
  }

  public int getReturntime() {
    return returntime;
  }

  public void setReturntime(int returntime) {
    this.returntime = returntime;
  }

  public int getReturncondition() {
    return returncondition;
  }

  public void setReturncondition(int returncondition) {
    this.returncondition = returncondition;
  }
}
