/*
 * Holds 40 fields, each with a getter and setter that store and return the value unchanged, and
 * extends LitePalSupport so an instance can be saved as a row by LitePal. No method touches more
 * than one field, so members share no state and need no call order. A fresh instance has null
 * strings and paytype, 0 for ints and 0.0 for the double until set. Times, codes and contact data
 * are all plain strings, so no format or range is checked anywhere in the class.
 */
package com.jalrevo.module;

import org.litepal.crud.LitePalSupport;

/**
 * Fields map to columns of the LitePal table for this class, so renaming or retyping one changes
 * the stored layout.
 */
public class Pstore extends LitePalSupport {
    private String dacity;
    private String code;
    private int spid;
    private String advertid;
    private String linkmobile;
    /**
     * stopflag, joinflag, vipflag, priceflag and mobilepay are ints rather than booleans, so any
     * int is accepted and the class doesn't restrict them to 0 or 1.
     */
    private int stopflag;
    /**
     * registtime, validtime, createtime and updatetime are plain strings: nothing parses them, and
     * comparing them by characters matches time order only when all values share one fixed-width
     * format; for example "9:00" sorts after "10:00".
     */
    private String registtime;
    private String areaid;
    private String linkaddr;
    private int id;
    private String vendorcode;
    private String fax;
    private String email;
    private String createtime;
    private int priceflag;
    private int vertype;
    private String operid;
    /**
     * A double, unlike the int distprice, so fractional rates are kept; double arithmetic on it
     * can round, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double distpricerate;
    private String terminalsn;
    private String validtime;
    private int joinflag;
    private String linkman;
    private String acctype;
    private String daprovince;
    private int vipflag;
    private String accept;
    private int mobilepay;
    private String dacounty;
    private String trade;
    private String dbname;
    /**
     * A whole-number int kept independently of distpricerate; nothing keeps the two consistent.
     */
    private int distprice;
    private String opername;
    private int dbid;
    private String name;
    private String updatetime;
    /**
     * Typed as Object, so any value can be stored and callers must check its runtime type before
     * casting; a wrong cast fails with ClassCastException.
     */
    private Object paytype;
    private String account;
    private int status;



    /**
     * terminalkey and invitecode behave like the other string fields: stored and returned with no
     * checks.
     */
    private String terminalkey;
    private String invitecode;

    /**
     * Stores the value as given, including null or an empty string.
     */
    public void setTerminalkey(String terminalkey) {
        this.terminalkey = terminalkey;
    }
    public String getTerminalkey() {
        return terminalkey;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }
    public String getInvitecode() {
        return invitecode;
    }


    public void setDacity(String dacity) {
        this.dacity = dacity;
    }

    public String getDacity() {
        return dacity;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setAdvertid(String advertid) {
        this.advertid = advertid;
    }

    public String getAdvertid() {
        return advertid;
    }

    public void setLinkmobile(String linkmobile) {
        this.linkmobile = linkmobile;
    }

    public String getLinkmobile() {
        return linkmobile;
    }

    public void setStopflag(int stopflag) {
        this.stopflag = stopflag;
    }

    public int getStopflag() {
        return stopflag;
    }

    public void setRegisttime(String registtime) {
        this.registtime = registtime;
    }

    public String getRegisttime() {
        return registtime;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setLinkaddr(String linkaddr) {
        this.linkaddr = linkaddr;
    }

    public String getLinkaddr() {
        return linkaddr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setVendorcode(String vendorcode) {
        this.vendorcode = vendorcode;
    }

    public String getVendorcode() {
        return vendorcode;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFax() {
        return fax;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setPriceflag(int priceflag) {
        this.priceflag = priceflag;
    }

    public int getPriceflag() {
        return priceflag;
    }

    public void setVertype(int vertype) {
        this.vertype = vertype;
    }

    public int getVertype() {
        return vertype;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getOperid() {
        return operid;
    }

    /**
     * Accepts any double, including negatives, NaN and infinity, since nothing is validated.
     */
    public void setDistpricerate(double distpricerate) {
        this.distpricerate = distpricerate;
    }

    public double getDistpricerate() {
        return distpricerate;
    }

    public void setTerminalsn(String terminalsn) {
        this.terminalsn = terminalsn;
    }

    public String getTerminalsn() {
        return terminalsn;
    }

    public void setValidtime(String validtime) {
        this.validtime = validtime;
    }

    public String getValidtime() {
        return validtime;
    }

    public void setJoinflag(int joinflag) {
        this.joinflag = joinflag;
    }

    public int getJoinflag() {
        return joinflag;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setAcctype(String acctype) {
        this.acctype = acctype;
    }

    public String getAcctype() {
        return acctype;
    }

    public void setDaprovince(String daprovince) {
        this.daprovince = daprovince;
    }

    public String getDaprovince() {
        return daprovince;
    }

    public void setVipflag(int vipflag) {
        this.vipflag = vipflag;
    }

    public int getVipflag() {
        return vipflag;
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }

    public String getAccept() {
        return accept;
    }

    public void setMobilepay(int mobilepay) {
        this.mobilepay = mobilepay;
    }

    public int getMobilepay() {
        return mobilepay;
    }

    public void setDacounty(String dacounty) {
        this.dacounty = dacounty;
    }

    public String getDacounty() {
        return dacounty;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getTrade() {
        return trade;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public String getDbname() {
        return dbname;
    }

    public void setDistprice(int distprice) {
        this.distprice = distprice;
    }

    public int getDistprice() {
        return distprice;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getOpername() {
        return opername;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public int getDbid() {
        return dbid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    /**
     * Keeps the reference passed in, so a mutable object given here can still be changed by
     * whoever else holds it.
     */
    public void setPaytype(Object paytype) {
        this.paytype = paytype;
    }

    /**
     * Returns the stored value as Object; a caller expecting a String must cast it, and gets null
     * when the field was never set.
     */
    public Object getPaytype() {
        return paytype;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Before setStatus runs, status reads as 0, like every other int field here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

}
