/*
 * Holds a store record of fifty fields as a mutable bean. Values enter through the fifty-argument
 * constructor, which takes them in declaration order, or one at a time through setters, and leave
 * unchanged through getters. No method validates, converts or derives anything, and no field
 * depends on another. Related values such as distprice and distpricerate, or the several pay type
 * ints, therefore stay consistent only if callers keep them so. Time values and lat and lng are
 * Strings, while every flag and type field is an int defaulting to 0.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

public class StoreBean extends BaseBean {

    /**
     * id is a nullable Long while tempId below is a primitive long. An unset id reads as null, but
     * an unset tempId reads as 0 and cannot be told apart from a real 0.
     */
    private Long id;
    private long tempId;
    private int invitecode;
    private int spid;
    private String advertid;
    private int batchflag;
    /**
     * lat and lng are Strings, so no numeric format is enforced here and any numeric use needs
     * parsing by the caller.
     */
    private String lat;
    private int custflag;
    private String lng;
    private int vertype;
    /**
     * facesecretkey, faceappid and faceapikey are stored and returned exactly as given. Nothing in
     * this class masks, encodes or transforms them.
     */
    private String facesecretkey;
    private String operid;
    /**
     * distpricerate is a double while distprice is an int, so only the rate keeps fractions. A
     * value of 12.5 needs a cast to pass to setDistprice, and the cast truncates it to 12.
     */
    private double distpricerate;
    /**
     * validtime, registtime, createtime, faceenddate and updatetime are all Strings. Comparing
     * them with String.compareTo orders by characters, which matches time order only when every
     * value has the same fixed-width format.
     */
    private String validtime;
    private int termmaxnum;
    private String linkman;
    private int vipflag;
    private String dbname;
    private int distprice;
    private int dbid;
    private String name;
    private String faceappid;
    private int status;
    private String dacity;
    private String code;
    private int itemtypeconfig;
    private int shoppaytype;
    private String linkmobile;
    /**
     * An int here, whereas PromotionDetailBean keeps stopflag as a String, so comparing the two
     * needs a conversion on one side.
     */
    private int stopflag;
    private int verid;
    private String registtime;
    private int colorsizeflag;
    private int supflag;
    private String linkaddr;
    private String faceapikey;
    private String createtime;
    private int priceflag;
    private int joinflag;
    private int wxvipvertype;
    private String daprovince;
    private int mobilepay;
    private String dacounty;
    private String trade;
    private String opername;
    private String faceenddate;
    private String updatetime;
    private int paytype;
    private String account;
    private String areaid;
    private int shopcustpaytype;

    /**
     * Parameters follow field order exactly. Runs of same-typed neighbours, such as invitecode and
     * spid, or priceflag, joinflag and wxvipvertype, mean a swapped argument still compiles and
     * lands in the wrong field.
     */
    public StoreBean(Long id, long tempId, int invitecode, int spid, String advertid, int batchflag, String lat, int custflag, String lng, int vertype, String facesecretkey, String operid, double distpricerate, String validtime, int termmaxnum, String linkman, int vipflag, String dbname, int distprice, int dbid, String name, String faceappid, int status, String dacity, String code, int itemtypeconfig, int shoppaytype, String linkmobile, int stopflag, int verid, String registtime, int colorsizeflag, int supflag, String linkaddr, String faceapikey, String createtime, int priceflag, int joinflag, int wxvipvertype, String daprovince, int mobilepay, String dacounty, String trade, String opername, String faceenddate, String updatetime, int paytype, String account, String areaid, int shopcustpaytype) {
        this.id = id;
        this.tempId = tempId;
        this.invitecode = invitecode;
        this.spid = spid;
        this.advertid = advertid;
        this.batchflag = batchflag;
        this.lat = lat;
        this.custflag = custflag;
        this.lng = lng;
        this.vertype = vertype;
        this.facesecretkey = facesecretkey;
        this.operid = operid;
        this.distpricerate = distpricerate;
        this.validtime = validtime;
        this.termmaxnum = termmaxnum;
        this.linkman = linkman;
        this.vipflag = vipflag;
        this.dbname = dbname;
        this.distprice = distprice;
        this.dbid = dbid;
        this.name = name;
        this.faceappid = faceappid;
        this.status = status;
        this.dacity = dacity;
        this.code = code;
        this.itemtypeconfig = itemtypeconfig;
        this.shoppaytype = shoppaytype;
        this.linkmobile = linkmobile;
        this.stopflag = stopflag;
        this.verid = verid;
        this.registtime = registtime;
        this.colorsizeflag = colorsizeflag;
        this.supflag = supflag;
        this.linkaddr = linkaddr;
        this.faceapikey = faceapikey;
        this.createtime = createtime;
        this.priceflag = priceflag;
        this.joinflag = joinflag;
        this.wxvipvertype = wxvipvertype;
        this.daprovince = daprovince;
        this.mobilepay = mobilepay;
        this.dacounty = dacounty;
        this.trade = trade;
        this.opername = opername;
        this.faceenddate = faceenddate;
        this.updatetime = updatetime;
        this.paytype = paytype;
        this.account = account;
        this.areaid = areaid;
        this.shopcustpaytype = shopcustpaytype;
    }

    /**
     * Leaves id and every String null, tempId 0, every int 0 and distpricerate 0.0.
     */
    public StoreBean() {
    }

    /**
     * May return null after the no-argument constructor. Assigning the result to a long unboxes it
     * and throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTempId() {
        return tempId;
    }

    public void setTempId(long tempId) {
        this.tempId = tempId;
    }

    public int getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(int invitecode) {
        this.invitecode = invitecode;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public String getAdvertid() {
        return advertid;
    }

    public void setAdvertid(String advertid) {
        this.advertid = advertid;
    }

    public int getBatchflag() {
        return batchflag;
    }

    public void setBatchflag(int batchflag) {
        this.batchflag = batchflag;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getCustflag() {
        return custflag;
    }

    public void setCustflag(int custflag) {
        this.custflag = custflag;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getVertype() {
        return vertype;
    }

    public void setVertype(int vertype) {
        this.vertype = vertype;
    }

    public String getFacesecretkey() {
        return facesecretkey;
    }

    public void setFacesecretkey(String facesecretkey) {
        this.facesecretkey = facesecretkey;
    }

    public String getOperid() {
        return operid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public double getDistpricerate() {
        return distpricerate;
    }

    public void setDistpricerate(double distpricerate) {
        this.distpricerate = distpricerate;
    }

    public String getValidtime() {
        return validtime;
    }

    public void setValidtime(String validtime) {
        this.validtime = validtime;
    }

    /**
     * Plain int with no range check, so a negative or zero value is stored as given.
     */
    public int getTermmaxnum() {
        return termmaxnum;
    }

    public void setTermmaxnum(int termmaxnum) {
        this.termmaxnum = termmaxnum;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public int getVipflag() {
        return vipflag;
    }

    public void setVipflag(int vipflag) {
        this.vipflag = vipflag;
    }

    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public int getDistprice() {
        return distprice;
    }

    public void setDistprice(int distprice) {
        this.distprice = distprice;
    }

    /**
     * dbid is an int and dbname a String. The two are set independently, and nothing here keeps
     * them matching each other.
     */
    public int getDbid() {
        return dbid;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceappid() {
        return faceappid;
    }

    public void setFaceappid(String faceappid) {
        this.faceappid = faceappid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDacity() {
        return dacity;
    }

    public void setDacity(String dacity) {
        this.dacity = dacity;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getItemtypeconfig() {
        return itemtypeconfig;
    }

    public void setItemtypeconfig(int itemtypeconfig) {
        this.itemtypeconfig = itemtypeconfig;
    }

    public int getShoppaytype() {
        return shoppaytype;
    }

    public void setShoppaytype(int shoppaytype) {
        this.shoppaytype = shoppaytype;
    }

    public String getLinkmobile() {
        return linkmobile;
    }

    public void setLinkmobile(String linkmobile) {
        this.linkmobile = linkmobile;
    }

    public int getStopflag() {
        return stopflag;
    }

    public void setStopflag(int stopflag) {
        this.stopflag = stopflag;
    }

    public int getVerid() {
        return verid;
    }

    public void setVerid(int verid) {
        this.verid = verid;
    }

    public String getRegisttime() {
        return registtime;
    }

    public void setRegisttime(String registtime) {
        this.registtime = registtime;
    }

    public int getColorsizeflag() {
        return colorsizeflag;
    }

    public void setColorsizeflag(int colorsizeflag) {
        this.colorsizeflag = colorsizeflag;
    }

    public int getSupflag() {
        return supflag;
    }

    public void setSupflag(int supflag) {
        this.supflag = supflag;
    }

    public String getLinkaddr() {
        return linkaddr;
    }

    public void setLinkaddr(String linkaddr) {
        this.linkaddr = linkaddr;
    }

    public String getFaceapikey() {
        return faceapikey;
    }

    public void setFaceapikey(String faceapikey) {
        this.faceapikey = faceapikey;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getPriceflag() {
        return priceflag;
    }

    public void setPriceflag(int priceflag) {
        this.priceflag = priceflag;
    }

    public int getJoinflag() {
        return joinflag;
    }

    public void setJoinflag(int joinflag) {
        this.joinflag = joinflag;
    }

    public int getWxvipvertype() {
        return wxvipvertype;
    }

    public void setWxvipvertype(int wxvipvertype) {
        this.wxvipvertype = wxvipvertype;
    }

    public String getDaprovince() {
        return daprovince;
    }

    public void setDaprovince(String daprovince) {
        this.daprovince = daprovince;
    }

    public int getMobilepay() {
        return mobilepay;
    }

    public void setMobilepay(int mobilepay) {
        this.mobilepay = mobilepay;
    }

    public String getDacounty() {
        return dacounty;
    }

    public void setDacounty(String dacounty) {
        this.dacounty = dacounty;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getFaceenddate() {
        return faceenddate;
    }

    public void setFaceenddate(String faceenddate) {
        this.faceenddate = faceenddate;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * paytype, shoppaytype, shopcustpaytype and mobilepay are separate ints. Changing one through
     * its setter leaves the others untouched.
     */
    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * areaid sits beside the separate daprovince, dacity and dacounty Strings. No method builds
     * one from the others, so each must be set on its own.
     */
    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    /**
     * The last field, and the last constructor parameter.
     */
    public int getShopcustpaytype() {
        return shopcustpaytype;
    }

    public void setShopcustpaytype(int shopcustpaytype) {
        this.shopcustpaytype = shopcustpaytype;
    }
}
