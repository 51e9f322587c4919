/*
 * Holds the logged-in user's profile as a LitePal model, so the object can be stored in and read
 * from the local database through the persistence methods inherited from LitePalSupport. The
 * fields form one flat record of strings, ints and a single double. Each is read and written only
 * through a plain getter or setter with no checks, so the object stores whatever values it is
 * given.
 */
package com.jalrevo.module;

import org.litepal.crud.LitePalSupport;

/**
 * The user who logged in, as the login response gives it.
 */
public class User extends LitePalSupport {

    /**
     * id is an int kept apart from the string userid; nothing here keeps the two in step.
     */
    private int id;
    private String userid;
    private String code;
    private String name;
    private String pwd;
    /**
     * sid and spid are ints that default to 0 when unset.
     */
    private int sid;
    private int spid;
    /**
     * cashprvi, cashprvi2 and userprvi are stored as raw strings with no parsing or splitting
     * here.
     */
    private String cashprvi;
    private String cashprvi2;
    private String userprvi;
    /**
     * dsc is an int while pfdsc further down is a String, so comparing the two needs a conversion
     * first.
     */
    private int dsc;
    /**
     * maxround is the only double field and defaults to 0.0.
     */
    private double maxround;
    private String mobile;
    private String opername;
    private String roleid;
    private String rfid;
    /**
     * status and the int flags from stopflag to billprviflag default to 0 when unset, which reads
     * the same as an explicit 0.
     */
    private int status;
    private int stopflag;
    private int adminflag;
    private int cashflag;
    private int rechargeflag;
    private int inpriceflag;
    private int newinpriceflag;
    private int billprviflag;
    /**
     * custupdateflag and checkstockflag are Strings, unlike the int flags above, so test them with
     * equals and expect null rather than 0 when they are missing.
     */
    private String custupdateflag;
    private String checkstockflag;
    private String pfdsc;
    /**
     * homepageprvi is kept as a raw string with no parsing.
     */
    private String homepageprvi;
    /**
     * supflag is an int flag, so like the others it reads 0 when unset.
     */
    private int supflag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public String getCashprvi() {
        return cashprvi;
    }

    public void setCashprvi(String cashprvi) {
        this.cashprvi = cashprvi;
    }

    public String getCashprvi2() {
        return cashprvi2;
    }

    public void setCashprvi2(String cashprvi2) {
        this.cashprvi2 = cashprvi2;
    }

    public String getUserprvi() {
        return userprvi;
    }

    public void setUserprvi(String userprvi) {
        this.userprvi = userprvi;
    }

    public int getDsc() {
        return dsc;
    }

    public void setDsc(int dsc) {
        this.dsc = dsc;
    }

    public double getMaxround() {
        return maxround;
    }

    public void setMaxround(double maxround) {
        this.maxround = maxround;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRfid() {
        return rfid;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStopflag() {
        return stopflag;
    }

    public void setStopflag(int stopflag) {
        this.stopflag = stopflag;
    }

    public int getAdminflag() {
        return adminflag;
    }

    public void setAdminflag(int adminflag) {
        this.adminflag = adminflag;
    }

    public int getCashflag() {
        return cashflag;
    }

    public void setCashflag(int cashflag) {
        this.cashflag = cashflag;
    }

    public int getRechargeflag() {
        return rechargeflag;
    }

    public void setRechargeflag(int rechargeflag) {
        this.rechargeflag = rechargeflag;
    }

    public int getInpriceflag() {
        return inpriceflag;
    }

    public void setInpriceflag(int inpriceflag) {
        this.inpriceflag = inpriceflag;
    }

    public int getNewinpriceflag() {
        return newinpriceflag;
    }

    public void setNewinpriceflag(int newinpriceflag) {
        this.newinpriceflag = newinpriceflag;
    }

    public int getBillprviflag() {
        return billprviflag;
    }

    public void setBillprviflag(int billprviflag) {
        this.billprviflag = billprviflag;
    }

    public String getCustupdateflag() {
        return custupdateflag;
    }

    public void setCustupdateflag(String custupdateflag) {
        this.custupdateflag = custupdateflag;
    }

    public String getCheckstockflag() {
        return checkstockflag;
    }

    public void setCheckstockflag(String checkstockflag) {
        this.checkstockflag = checkstockflag;
    }

    public String getPfdsc() {
        return pfdsc;
    }

    public void setPfdsc(String pfdsc) {
        this.pfdsc = pfdsc;
    }

    public String getHomepageprvi() {
        return homepageprvi;
    }

    public void setHomepageprvi(String homepageprvi) {
        this.homepageprvi = homepageprvi;
    }

    public int getSupflag() {
        return supflag;
    }

    public void setSupflag(int supflag) {
        this.supflag = supflag;
    }
}
