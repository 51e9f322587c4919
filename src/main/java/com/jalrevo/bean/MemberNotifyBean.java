/*
 * Carries one member's notification details: identity (name, number, mobile, sex, ids, type),
 * balance and points, spending totals and last sale, plus a shoot time and image URL. It extends
 * the raw BaseBean, so objectClone returns Object, and every field is a String, double or int, so
 * nothing here keeps serialization from succeeding. It has no logic beyond getters and setters.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

public class MemberNotifyBean extends BaseBean{

    private String name;
    private String vipno;
    private String mobile;
    private String sex;
    /**
     * shoottime and lastsaledate are kept as Strings, so no date parsing or validation happens
     * here.
     */
    private String shoottime;
    private String vipname;
    /**
     * Money and point amounts are doubles and carry binary floating-point rounding.
     */
    private double nowmoney;
    private double nowpoint;
    private String imageurl;
    /**
     * The field, getter and setter all use this same spelling, so renaming has to change all three
     * together.
     */
    private double allsalemoeny;
    private double lastsalemoney;
    private String lastsaledate;
    /**
     * Primitive int, so it reads 0 when never set, unlike the String fields, which read null.
     */
    private int customertype;
    //VIPID,GUID
    private String vipid;
    //会员类型，金卡，银卡
    private String typeid;

    public double getAllsalemoeny() {
        return allsalemoeny;
    }

    public void setAllsalemoeny(double allsalemoeny) {
        this.allsalemoeny = allsalemoeny;
    }

    public double getLastsalemoney() {
        return lastsalemoney;
    }

    public void setLastsalemoney(double lastsalemoney) {
        this.lastsalemoney = lastsalemoney;
    }

    public int getCustomertype() {
        return customertype;
    }

    public void setCustomertype(int customertype) {
        this.customertype = customertype;
    }

    public String getShoottime() {
        return shoottime;
    }

    public void setShoottime(String shoottime) {
        this.shoottime = shoottime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVipno() {
        return vipno;
    }

    public void setVipno(String vipno) {
        this.vipno = vipno;
    }

    public String getVipname() {
        return vipname;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public double getNowmoney() {
        return nowmoney;
    }

    public void setNowmoney(double nowmoney) {
        this.nowmoney = nowmoney;
    }

    public double getNowpoint() {
        return nowpoint;
    }

    public void setNowpoint(double nowpoint) {
        this.nowpoint = nowpoint;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getLastsaledate() {
        return lastsaledate;
    }

    public void setLastsaledate(String lastsaledate) {
        this.lastsaledate = lastsaledate;
    }

    public String getVipid() {
        return vipid;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
