/*
 * Holds one store's account, contact, region, billing and feature-flag data as a plain record,
 * with a getter and setter for every field and no logic beyond them. Extending LitePalSupport lets
 * LitePal persist an instance as a table row, mapping the instance fields to columns, so adding,
 * renaming or retyping a field changes the layout LitePal expects. Implementing Serializable lets
 * a whole record be passed in one piece. With no explicit serialVersionUID, Java derives one from
 * the class shape, so changing the fields also changes that identifier. Setters store what they
 * are given without checks or conversion.
 */
package com.jalrevo.module;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 门店信息表
 */
public class Store extends LitePalSupport implements Serializable {
    /**
     * The store code is text while id below is an int; the two are independent values and nothing
     * in this class keeps them consistent.
     */
    private String code;//门店编码
    /**
     * An int can't be null, so an instance whose id was never set reads 0, the same as a real id
     * of 0.
     */
    private int id;//门店id
    /**
     * Kept separate from userstorebsid further down; setting one never changes the other.
     */
    private int bsid;
    private String name;//门店名称
    private String account;//账号
    private String linkman;//联系人
    private String linkmobile;//联系人手机号
    private String linkaddr;//联系地址
    private String trade;//行业
    /**
     * Registration, update and creation times are kept as unparsed strings, so sorting or
     * comparing them needs parsing first; string order matches time order only if every value uses
     * the same fixed-width format.
     */
    private String registtime;//注册时间
    private String updatetime;//更新时间
    /**
     * Both the start and the end of the validity period sit in one string; nothing here splits or
     * parses it, or checks that the end follows the start.
     */
    private String validtime;//yyyy-mm-dd - yyyy-mm-dd
    /**
     * Both pay-type fields are strings here, whereas StoreListResultBean holds the same names as
     * ints, so copying between the two needs a conversion.
     */
    private String shoppaytype;
    private String shopcustpaytype;
    private String fax;
    private String areaid;//区域id
    private String createtime;//创建时间
    private String operid;//操作人员
    /**
     * Stored as a string, unlike the int itemtypeconfig, so the two can't be assigned to each
     * other directly.
     */
    private String itemtypeprv;

    private String advertid;

    /**
     * Read and written through two accessor pairs, getBatchflag/setBatchflag and
     * getBatchFlag/setBatchFlag, which share this one field.
     */
    private String batchflag;
    private String dhspid;

    /**
     * Holds the digit as a string, so test it with "1".equals(acctype) rather than ==; a value
     * that was never set is null, which equals neither "0" nor "1".
     */
    private String acctype;//结账方式 =0：扫码结账 ;1:手动结账
    /**
     * Uses the same string encoding as acctype: null until set, "0" for non-breakfast mode and "1"
     * for breakfast mode, compared with equals.
     */
    private String accept;//“早餐模式” =0:非早餐模式 ;1:早餐模式
    /**
     * The add-product and new-product flags are strings with no encoding enforced here, so callers
     * must agree on the values they compare against.
     */
    private String addproductflag;//手机是否可以新增商品
    private String applynewproflag;// 申请新品在云中台跟踪
    private String areaname;
    private String vertype;
    private String invitecode;
    private String terminalkey;
    private String terminalsn;
    private String paytype;
    private String vendorcode;//供应商编码
    private String wxcustflag;
    private String miniverflag;//小程序版本
    private String dacity;//机构所在城市
    private String dacounty;//机构所在区县
    private String daprovince;//机构所在省
    private String dbname;//	机构名
    private String opername;//	经营人名
    /**
     * A fresh instance starts at 0, so a record whose joinflag was never set reads as signed up
     * rather than contracted.
     */
    private int joinflag;//	0:报名 ;1:签约
    private int snflag;//	是否显示保质期，批号，生产日期
    /**
     * status and stopflag both use 0 for active and 1 for stopped, and both default to 0, yet they
     * are set independently; nothing here keeps them in agreement, so code reading one may get a
     * different answer from the other.
     */
    private int status;//状态=0:正常 ;1:停用
    private int stopflag;//	停用标志 0:启用 ;1:停用
    private int priceflag;//	是否开启不同批发价
    private int dbid;
    /**
     * verid is a string here but an int in StoreListResultBean, so a copy between them must
     * convert.
     */
    private String verid;//商户所属版本
    /**
     * Defaults to 0, meaning membership is off until a setter turns it on.
     */
    private int vipflag;//	是否开通会员 ;0:否 1:是
    private int spid;// 代理商代码
    private int colorsizeflag;//颜色尺码标志
    /**
     * distprice is stored as a whole int, while the rate on the next line is a double; a double
     * such as 0.1 is only approximated in binary, so exact money arithmetic on it needs explicit
     * rounding.
     */
    private int distprice;//分销价
    private double distpricerate;//分销返点率
    /**
     * Whole-number fields such as mobilepay and itemtypeconfig default to 0 until set.
     */
    private int mobilepay;//是否开通移动支付
    private int itemtypeconfig;



    private int userstorebsid;

    public String getItemtypeprv() {
        return itemtypeprv;
    }

    public void setItemtypeprv(String itemtypeprv) {
        this.itemtypeprv = itemtypeprv;
    }

    public String getWxcustflag() {
        return wxcustflag;
    }

    public void setWxcustflag(String wxcustflag) {
        this.wxcustflag = wxcustflag;
    }

    public int getItemtypeconfig() {
        return itemtypeconfig;
    }

    public void setItemtypeconfig(int itemtypeconfig) {
        this.itemtypeconfig = itemtypeconfig;
    }

    public String getApplynewproflag() {
        return applynewproflag;
    }

    public void setApplynewproflag(String applynewproflag) {
        this.applynewproflag = applynewproflag;
    }

    public String getDhspid() {
        return dhspid;
    }

    public void setDhspid(String dhspid) {
        this.dhspid = dhspid;
    }

    public String getBatchflag() {
        return batchflag;
    }

    public void setBatchflag(String batchflag) {
        this.batchflag = batchflag;
    }

    public int getSnflag() {
        return snflag;
    }

    public void setSnflag(int snflag) {
        this.snflag = snflag;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public int getColorsizeflag() {
        return colorsizeflag;
    }

    public void setColorsizeflag(int colorsizeflag) {
        this.colorsizeflag = colorsizeflag;
    }

    public String getDacity() {
        return dacity;
    }

    public void setDacity(String dacity) {
        this.dacity = dacity;
    }

    public String getTerminalkey() {
        return terminalkey;
    }

    public void setTerminalkey(String terminalkey) {
        this.terminalkey = terminalkey;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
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

    public String getRegisttime() {
        return registtime;
    }

    public void setRegisttime(String registtime) {
        this.registtime = registtime;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getLinkaddr() {
        return linkaddr;
    }

    public void setLinkaddr(String linkaddr) {
        this.linkaddr = linkaddr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBsid() {
        return bsid;
    }

    public void setBsid(int bsid) {
        this.bsid = bsid;
    }

    public String getVendorcode() {
        return vendorcode;
    }

    public void setVendorcode(String vendorcode) {
        this.vendorcode = vendorcode;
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

    public String getVertype() {
        return vertype;
    }

    public void setVertype(String vertype) {
        this.vertype = vertype;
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

    public String getTerminalsn() {
        return terminalsn;
    }

    public void setTerminalsn(String terminalsn) {
        this.terminalsn = terminalsn;
    }

    public String getValidtime() {
        return validtime;
    }

    public void setValidtime(String validtime) {
        this.validtime = validtime;
    }

    public int getJoinflag() {
        return joinflag;
    }

    public void setJoinflag(int joinflag) {
        this.joinflag = joinflag;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getAcctype() {
        return acctype;
    }

    public void setAcctype(String acctype) {
        this.acctype = acctype;
    }

    public String getDaprovince() {
        return daprovince;
    }

    public void setDaprovince(String daprovince) {
        this.daprovince = daprovince;
    }

    public int getVipflag() {
        return vipflag;
    }

    public void setVipflag(int vipflag) {
        this.vipflag = vipflag;
    }

    public String getAccept() {
        return accept;
    }

    public void setAccept(String accept) {
        this.accept = accept;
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

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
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

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddproductflag() {
        return addproductflag;
    }

    public void setAddproductflag(String addproductflag) {
        this.addproductflag = addproductflag;
    }

    public String getShoppaytype() {
        return shoppaytype;
    }

    public void setShoppaytype(String shoppaytype) {
        this.shoppaytype = shoppaytype;
    }

    public String getShopcustpaytype() {
        return shopcustpaytype;
    }

    public void setShopcustpaytype(String shopcustpaytype) {
        this.shopcustpaytype = shopcustpaytype;
    }

    public String getMiniverflag() {
        return miniverflag;
    }

    public void setMiniverflag(String miniverflag) {
        this.miniverflag = miniverflag;
    }

    public int getUserstorebsid() {
        return userstorebsid;
    }

    public void setUserstorebsid(int userstorebsid) {
        this.userstorebsid = userstorebsid;
    }

    public String getVerid() {
        return verid;
    }

    public void setVerid(String verid) {
        this.verid = verid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    /**
     * A second accessor pair for batchflag with a capitalised name; bean-based tools see it as a
     * separate property named batchFlag, yet it reads and writes the same field as getBatchflag.
     */
    public String getBatchFlag() {
        return batchflag;
    }

    public void setBatchFlag(String batchflag) {
        this.batchflag = batchflag;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    /**
     * Declared after its accessors; Java field order has no effect on access, and LitePal maps
     * this field like the ones above.
     */
    private String shopid;

}
