/*
 * Holds one record of store settings as plain mutable properties, with no logic of its own. Each
 * field has a public get/set pair that stores and returns the value unchanged. There is no
 * validation, no derived value and no required call order. A caller fills an instance by calling
 * setters in any order and reads back exactly what it stored. Fields that are never set keep Java
 * defaults: int fields read 0, the double reads 0.0, and String and List fields read null.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used. equals, hashCode and
 * toString come from Object, so two instances holding identical values still compare unequal and
 * do not match as map keys.
 */
public class StoreStorageBean {
    private int id;
    private String vendorname;
    private String vendorcode;
    private String code;
    private String name;
    private String acctype;
    private String trade;
    private String account;
    private String accname;
    private String accaddress;
    private String accmobile;
    /**
     * Stored as an int, so a fractional amount cannot be held here. A caller converting 12.9 with
     * an int cast stores 12, and the bean does no rounding of its own.
     */
    private int distprice;
    private int spid;
    private String dbname;
    private String accept;
    private String advance;
    /**
     * batchqty is the only double field in the bean, so unlike the int fields it keeps fractions:
     * 2.5 is returned as 2.5.
     */
    private double batchqty;
    /**
     * Flag fields such as this one are plain ints with no range enforced. Any int, including
     * negatives, is stored and returned unchanged, and an unset flag reads 0, so 0 cannot be told
     * apart from never having been set.
     */
    private int batchflag;
    /**
     * Time and date fields in this bean are Strings that are never parsed or checked. Their format
     * is whatever the caller supplies, and an unset one reads null.
     */
    private String validtime;
    private int paytype;
    private String createtime;
    private int machinetotal;
    /**
     * lat and lng are kept as Strings, so any numeric use means the caller must parse them. A
     * value such as "abc" is stored without complaint.
     */
    private String lat;
    private String mid;
    private String lng;
    private String linkman;
    private int supflag;
    private int joinflag;
    private int storestockflag;
    private String linkmobile;
    /**
     * daprovince, dacity and dacounty are independent fields. Setting one never changes or checks
     * the others, so keeping them consistent is up to the caller.
     */
    private String daprovince;
    private String dacity;
    private String dacounty;
    private int status;
    private int stopflag;
    private String opername;
    private int shoppaytype;
    private String lastlogindate;
    private int shopcustpaytype;
    private String linkaddr;
    private int custflag;
    private String fax;
    private String wdtorgcode;
    private String email;
    private int dbid;
    private String registtime;
    private int priceflag;
    private int miniverflag;
    private String areaid;
    private int vipflag;
    private String acclinkman;
    private String updatetime;
    private String operid;
    private String clearalltime;
    private int mobilepay;
    private String advertid;
    private int verid;
    private int addproductflag;
    private int vertype;
    private int wxvipvertype;
    /**
     * An int like distprice, so a fractional rate cannot be stored: casting 0.85 to int stores 0.
     */
    private int distpricerate;
    private int itemtypeconfig;
    private String wxvipopentime;
    private String wxvipexpiretime;
    private int wxmallvertype;
    private String wxfaceappid;
    private String faceenddate;
    private String wxfacespno;
    private String wxmallexpiretime;
    private String lastworkdate;
    private String faceappid;
    private String wxmallopentime;
    private String wxfacespappid;
    private String wxfacespappkey;
    private String wxfaceaccount;
    private int itemtypeflag;
    private int colorsizeflag;
    /**
     * ccskey and the key, secret and terminal fields that follow are ordinary Strings. Their
     * getters return exactly what was stored, with no masking or encoding applied in this class.
     */
    private String ccskey;
    private String faceapikey;
    private String facesecretkey;
    private String terminalkey;
    private String terminalsn;
    /**
     * Any int is accepted, so nothing here bounds termmaxnum or rejects 0 or negative values.
     */
    private int termmaxnum;

    /**
     * These accessors come before invitecode's declaration further down. Java resolves members
     * regardless of order, so they read and write that field.
     */
    public void setInvitecode(int invitecode) {
        this.invitecode = invitecode;
    }

    public int getInvitecode() {
        return invitecode;
    }

    private int invitecode;
    /**
     * colorsizelist stays null until setColorsizelist is called, so code iterating
     * getColorsizelist must allow for null.
     */
    private List<String> colorsizelist;

    /**
     * Keeps the caller's list object itself, not a copy. Changes the caller later makes to that
     * list show up through getColorsizelist, and passing null clears the field.
     */
    public void setColorsizelist(List<String> colorsizelist) {
        this.colorsizelist = colorsizelist;
    }

    /**
     * Returns the stored instance, so adding or removing elements through the result changes what
     * this bean holds.
     */
    public List<String> getColorsizelist() {
        return colorsizelist;
    }

    /**
     * Like every setter in this bean, it assigns with no check, so calling it twice keeps only the
     * last value.
     */
    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setClearalltime(String clearalltime) {
        this.clearalltime = clearalltime;
    }

    public String getClearalltime() {
        return clearalltime;
    }

    public void setAdvertid(String advertid) {
        this.advertid = advertid;
    }

    public String getAdvertid() {
        return advertid;
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public String getAdvance() {
        return advance;
    }

    public void setWxvipopentime(String wxvipopentime) {
        this.wxvipopentime = wxvipopentime;
    }

    public String getWxvipopentime() {
        return wxvipopentime;
    }

    public void setAcclinkman(String acclinkman) {
        this.acclinkman = acclinkman;
    }

    public String getAcclinkman() {
        return acclinkman;
    }

    /**
     * areaid is a String, so a numeric-looking value such as "0101" keeps its leading zero, which
     * it would lose as an int.
     */
    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setBatchflag(int batchflag) {
        this.batchflag = batchflag;
    }

    public int getBatchflag() {
        return batchflag;
    }

    public void setWxvipexpiretime(String wxvipexpiretime) {
        this.wxvipexpiretime = wxvipexpiretime;
    }

    public String getWxvipexpiretime() {
        return wxvipexpiretime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFax() {
        return fax;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }

    public void setCustflag(int custflag) {
        this.custflag = custflag;
    }

    public int getCustflag() {
        return custflag;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return lng;
    }

    public void setAccaddress(String accaddress) {
        this.accaddress = accaddress;
    }

    public String getAccaddress() {
        return accaddress;
    }

    public void setAddproductflag(int addproductflag) {
        this.addproductflag = addproductflag;
    }

    public int getAddproductflag() {
        return addproductflag;
    }

    public void setVertype(int vertype) {
        this.vertype = vertype;
    }

    public int getVertype() {
        return vertype;
    }

    /**
     * Any String is stored as given, including null, which the getter then returns.
     */
    public void setFacesecretkey(String facesecretkey) {
        this.facesecretkey = facesecretkey;
    }

    public String getFacesecretkey() {
        return facesecretkey;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getOperid() {
        return operid;
    }

    /**
     * Takes an int, so a caller holding a double rate must convert it first, and the cast
     * truncates toward zero.
     */
    public void setDistpricerate(int distpricerate) {
        this.distpricerate = distpricerate;
    }

    public int getDistpricerate() {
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

    public void setTermmaxnum(int termmaxnum) {
        this.termmaxnum = termmaxnum;
    }

    public int getTermmaxnum() {
        return termmaxnum;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkman() {
        return linkman;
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

    public void setWxmallopentime(String wxmallopentime) {
        this.wxmallopentime = wxmallopentime;
    }

    public String getWxmallopentime() {
        return wxmallopentime;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public String getDbname() {
        return dbname;
    }

    public void setStorestockflag(int storestockflag) {
        this.storestockflag = storestockflag;
    }

    public int getStorestockflag() {
        return storestockflag;
    }

    /**
     * The parameter is an int, so passing a double requires an explicit cast, and the cast drops
     * the fraction.
     */
    public void setDistprice(int distprice) {
        this.distprice = distprice;
    }

    public int getDistprice() {
        return distprice;
    }

    public void setAccmobile(String accmobile) {
        this.accmobile = accmobile;
    }

    public String getAccmobile() {
        return accmobile;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public int getDbid() {
        return dbid;
    }

    public void setWdtorgcode(String wdtorgcode) {
        this.wdtorgcode = wdtorgcode;
    }

    public String getWdtorgcode() {
        return wdtorgcode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Accepts any double, including negatives and NaN, and returns it unchanged. No quantity rule
     * is kept here.
     */
    public void setBatchqty(double batchqty) {
        this.batchqty = batchqty;
    }

    public double getBatchqty() {
        return batchqty;
    }

    public void setFaceappid(String faceappid) {
        this.faceappid = faceappid;
    }

    public String getFaceappid() {
        return faceappid;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }

    public String getVendorname() {
        return vendorname;
    }

    public void setWxfaceappid(String wxfaceappid) {
        this.wxfaceappid = wxfaceappid;
    }

    public String getWxfaceappid() {
        return wxfaceappid;
    }

    /**
     * No set of allowed status codes is checked. The meaning of each int value is left entirely to
     * callers.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setDacity(String dacity) {
        this.dacity = dacity;
    }

    public String getDacity() {
        return dacity;
    }

    public void setTerminalkey(String terminalkey) {
        this.terminalkey = terminalkey;
    }

    public String getTerminalkey() {
        return terminalkey;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setWxfacespappid(String wxfacespappid) {
        this.wxfacespappid = wxfacespappid;
    }

    public String getWxfacespappid() {
        return wxfacespappid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMid() {
        return mid;
    }

    public void setItemtypeconfig(int itemtypeconfig) {
        this.itemtypeconfig = itemtypeconfig;
    }

    public int getItemtypeconfig() {
        return itemtypeconfig;
    }

    public void setShoppaytype(int shoppaytype) {
        this.shoppaytype = shoppaytype;
    }

    public int getShoppaytype() {
        return shoppaytype;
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

    public void setVerid(int verid) {
        this.verid = verid;
    }

    public int getVerid() {
        return verid;
    }

    public void setRegisttime(String registtime) {
        this.registtime = registtime;
    }

    public String getRegisttime() {
        return registtime;
    }

    public void setColorsizeflag(int colorsizeflag) {
        this.colorsizeflag = colorsizeflag;
    }

    public int getColorsizeflag() {
        return colorsizeflag;
    }

    public void setWxmallexpiretime(String wxmallexpiretime) {
        this.wxmallexpiretime = wxmallexpiretime;
    }

    public String getWxmallexpiretime() {
        return wxmallexpiretime;
    }

    public void setSupflag(int supflag) {
        this.supflag = supflag;
    }

    public int getSupflag() {
        return supflag;
    }

    public void setLinkaddr(String linkaddr) {
        this.linkaddr = linkaddr;
    }

    public String getLinkaddr() {
        return linkaddr;
    }

    public void setVendorcode(String vendorcode) {
        this.vendorcode = vendorcode;
    }

    public String getVendorcode() {
        return vendorcode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setFaceapikey(String faceapikey) {
        this.faceapikey = faceapikey;
    }

    public String getFaceapikey() {
        return faceapikey;
    }

    public void setAccname(String accname) {
        this.accname = accname;
    }

    public String getAccname() {
        return accname;
    }

    public void setLastworkdate(String lastworkdate) {
        this.lastworkdate = lastworkdate;
    }

    public String getLastworkdate() {
        return lastworkdate;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setShopcustpaytype(int shopcustpaytype) {
        this.shopcustpaytype = shopcustpaytype;
    }

    public int getShopcustpaytype() {
        return shopcustpaytype;
    }

    /**
     * machinetotal is not compared with termmaxnum or any other field. Each count is stored on its
     * own.
     */
    public void setMachinetotal(int machinetotal) {
        this.machinetotal = machinetotal;
    }

    public int getMachinetotal() {
        return machinetotal;
    }

    public void setPriceflag(int priceflag) {
        this.priceflag = priceflag;
    }

    public int getPriceflag() {
        return priceflag;
    }

    public void setWxfacespappkey(String wxfacespappkey) {
        this.wxfacespappkey = wxfacespappkey;
    }

    public String getWxfacespappkey() {
        return wxfacespappkey;
    }

    public void setLastlogindate(String lastlogindate) {
        this.lastlogindate = lastlogindate;
    }

    public String getLastlogindate() {
        return lastlogindate;
    }

    public void setMiniverflag(int miniverflag) {
        this.miniverflag = miniverflag;
    }

    public int getMiniverflag() {
        return miniverflag;
    }

    public void setItemtypeflag(int itemtypeflag) {
        this.itemtypeflag = itemtypeflag;
    }

    public int getItemtypeflag() {
        return itemtypeflag;
    }

    public void setJoinflag(int joinflag) {
        this.joinflag = joinflag;
    }

    public int getJoinflag() {
        return joinflag;
    }

    public void setWxvipvertype(int wxvipvertype) {
        this.wxvipvertype = wxvipvertype;
    }

    public int getWxvipvertype() {
        return wxvipvertype;
    }

    public void setAcctype(String acctype) {
        this.acctype = acctype;
    }

    public String getAcctype() {
        return acctype;
    }

    public void setWxfaceaccount(String wxfaceaccount) {
        this.wxfaceaccount = wxfaceaccount;
    }

    public String getWxfaceaccount() {
        return wxfaceaccount;
    }

    public void setDaprovince(String daprovince) {
        this.daprovince = daprovince;
    }

    public String getDaprovince() {
        return daprovince;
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

    /**
     * Stored as given. An empty string and null are kept as distinct values, and the getter
     * returns whichever was set.
     */
    public void setCcskey(String ccskey) {
        this.ccskey = ccskey;
    }

    public String getCcskey() {
        return ccskey;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getOpername() {
        return opername;
    }

    public void setFaceenddate(String faceenddate) {
        this.faceenddate = faceenddate;
    }

    public String getFaceenddate() {
        return faceenddate;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setWxfacespno(String wxfacespno) {
        this.wxfacespno = wxfacespno;
    }

    public String getWxfacespno() {
        return wxfacespno;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setWxmallvertype(int wxmallvertype) {
        this.wxmallvertype = wxmallvertype;
    }

    public int getWxmallvertype() {
        return wxmallvertype;
    }

    /**
     * Plain overwrite like the rest. Passing null replaces any earlier account value with null.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }


}
