/*
 * Carries one store's data as a plain bean with a getter and setter for each field and no logic
 * beyond them. Many fields share names with Store, but several that Store keeps as strings are
 * ints here: shoppaytype, shopcustpaytype, paytype, vertype, verid, batchflag and invitecode.
 * Moving values between the two types therefore needs explicit conversion in either direction. The
 * bean also holds values Store lacks, such as lat and lng, the face-related settings, termmaxnum,
 * custflag, supflag and wxvipvertype, plus a boolean selection flag that starts false.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

public class StoreListResultBean extends BaseBean {

    private String account;
    /**
     * Time values arrive and stay as unparsed strings; no field here is converted to a date.
     */
    private String createtime;
    /**
     * An int id defaults to 0 when never set, which can't be told apart from a real id of 0.
     */
    private int id;
    private String linkman;
    private String trade;
    private int priceflag;
    private String registtime;
    private String linkmobile;
    private String opername;
    private String areaid;
    private String code;
    private String name;
    private int spid;
    private String dbname;
    private String linkaddr;
    private String updatetime;
    private String validtime;
    /**
     * Both pay-type ints default to 0 when unset, while the matching Store fields are strings that
     * default to null; a conversion between them must decide how 0 and null map onto each other.
     */
    private int shoppaytype;
    private int shopcustpaytype;
    private String advertid;
    private String dacity;//机构所在城市
    private String dacounty;//机构所在区县
    private String daprovince;//机构所在省
    /**
     * status and stopflag are set independently and both default to 0; nothing here keeps them
     * consistent.
     */
    private int status;
    /**
     * custflag and vipflag carry the same 0/1 membership meaning but are separate fields, so a
     * setter on one leaves the other unchanged.
     */
    private int custflag;//是否开通会员 ;0:否 ;1:是
    private int stopflag;
    /**
     * lat and lng are strings, so numeric use needs parsing, for example with Double.parseDouble,
     * which throws on null or non-numeric text.
     */
    private String lat;
    private String lng;
    private int dbid;
    /**
     * The face end date is an unparsed string, so any expiry check must parse it before comparing.
     */
    private String faceenddate;
    private int vertype;
    private String facesecretkey;
    private String operid;
    /**
     * A double rate is only approximated in binary, so money arithmetic on it needs explicit
     * rounding.
     */
    private double distpricerate;
    /**
     * Defaults to 0 when not supplied, so a zero can mean either a value that was never set or a
     * real count of zero.
     */
    private int termmaxnum;
    private int vipflag;//是否开通会员 ;0:否 1:是
    /**
     * An int here, where Store keeps batchflag as a string.
     */
    private int batchflag;
    private int distprice;
    private int mobilepay;
    private String faceappid;
    private String faceapikey;
    private int itemtypeconfig;
    private int colorsizeflag;
    private int joinflag;
    private int paytype;
    private int supflag;
    /**
     * verid is an int here but a string in Store, so copying needs String.valueOf or
     * Integer.parseInt, and the parse throws on non-numeric text.
     */
    private int verid;
    private int wxvipvertype;
    /**
     * This is the only field with an initializer; false is also Java's default for boolean, so the
     * explicit value only documents the starting state.
     */
    private boolean isSelect = false;


    /**
     * Accessors for invitecode, which is declared after them; field order has no effect on access.
     */
    public int getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(int invitecode) {
        this.invitecode = invitecode;
    }

    /**
     * As an int it holds only whole numbers in int range, unlike Store's string invitecode, so the
     * values are not interchangeable without conversion.
     */
    private int invitecode;//邀请编码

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }
    public int getShopcustpaytype() {
        return shopcustpaytype;
    }

    public void setShopcustpaytype(int shopcustpaytype) {
        this.shopcustpaytype = shopcustpaytype;
    }

    /**
     * Named in the boolean bean style, so bean introspection reports a property called select,
     * while the field itself is named isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Overwrites the selection state with no other side effect; the flag is held only on this
     * object.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

}
