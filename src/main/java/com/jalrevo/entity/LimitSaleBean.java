/*
 * Holds a purchase-limit record for a product. It has four limit quantities, a validity window and
 * operator details, plus extra fields for a message, stock, a limit value, a second product name
 * and classification ids. The constructor fills only the record part; the extra fields are set
 * through their setters. Each field has a plain getter and setter with no checks.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

public class LimitSaleBean extends BaseBean {

    /**
     * A boxed Long, so it can stay null until assigned; the other numbers are primitives and
     * default to 0.
     */
    private Long id;
    private int spid;
    private int sid;
    private String billid;
    private String vipid;
    private String productid;
    private int itemtype;
    /**
     * The four quantity fields are doubles, so fractional amounts can be stored.
     */
    private double daylimitnum;
    private double alllimitnum;
    private double daylimitednum;
    private double alllimitednum;
    /**
     * Dates and times here are kept as Strings; this class does no parsing or format checks on
     * them.
     */
    private String limitlastsaledate;
    private String validstart;
    private String validend;
    private String operid;
    private String opername;
    private String opertime;
    /**
     * productname and ProductName are two separate fields with separate accessors, getProductname
     * and getProductName. Setting one does not change the other.
     */
    private String productname;
    private String msg;  //提示信息
    /**
     * StoreNums and SaleNums start with capital letters. Their setters assign them without this,
     * because the parameter names differ only in case.
     */
    private double StoreNums;  //当前商品库存数量
    private double SaleNums; //限购数值
    private String ProductName; //商品名
    private String typeid;  //商品 分类 品类Id
    private String supid;  //商品 供应商 Id
    private String brand;  //商品 品牌 Id

    /**
     * Sets only the first seventeen fields. productname, msg, StoreNums, SaleNums, ProductName,
     * typeid, supid and brand keep their defaults, null or 0.0, until their setters run.
     */
    public LimitSaleBean(Long id, int spid, int sid, String billid, String vipid, String productid, int itemtype, double daylimitnum, double alllimitnum, double daylimitednum, double alllimitednum, String limitlastsaledate, String validstart, String validend, String operid, String opername, String opertime) {
        this.id = id;
        this.spid = spid;
        this.sid = sid;
        this.billid = billid;
        this.vipid = vipid;
        this.productid = productid;
        this.itemtype = itemtype;
        this.daylimitnum = daylimitnum;
        this.alllimitnum = alllimitnum;
        this.daylimitednum = daylimitednum;
        this.alllimitednum = alllimitednum;
        this.limitlastsaledate = limitlastsaledate;
        this.validstart = validstart;
        this.validend = validend;
        this.operid = operid;
        this.opername = opername;
        this.opertime = opertime;
    }

    /**
     * Leaves reference fields null and numeric fields 0, for code that fills the bean through
     * setters.
     */
    public LimitSaleBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getVipid() {
        return vipid;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public double getDaylimitnum() {
        return daylimitnum;
    }

    public void setDaylimitnum(double daylimitnum) {
        this.daylimitnum = daylimitnum;
    }

    public double getAlllimitnum() {
        return alllimitnum;
    }

    public void setAlllimitnum(double alllimitnum) {
        this.alllimitnum = alllimitnum;
    }

    public double getDaylimitednum() {
        return daylimitednum;
    }

    public void setDaylimitednum(double daylimitednum) {
        this.daylimitednum = daylimitednum;
    }

    public double getAlllimitednum() {
        return alllimitednum;
    }

    public void setAlllimitednum(double alllimitednum) {
        this.alllimitednum = alllimitednum;
    }

    public String getLimitlastsaledate() {
        return limitlastsaledate;
    }

    public void setLimitlastsaledate(String limitlastsaledate) {
        this.limitlastsaledate = limitlastsaledate;
    }

    public String getValidstart() {
        return validstart;
    }

    public void setValidstart(String validstart) {
        this.validstart = validstart;
    }

    public String getValidend() {
        return validend;
    }

    public void setValidend(String validend) {
        this.validend = validend;
    }

    public String getOperid() {
        return operid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getOpertime() {
        return opertime;
    }

    public void setOpertime(String opertime) {
        this.opertime = opertime;
    }

    /**
     * Reads the lowercase productname field, which is separate from the one returned by
     * getProductName.
     */
    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns 0.0 unless setStoreNums was called, since neither constructor sets it.
     */
    public double getStoreNums() {
        return StoreNums;
    }

    public void setStoreNums(double storeNums) {
        StoreNums = storeNums;
    }

    public double getSaleNums() {
        return SaleNums;
    }

    public void setSaleNums(double saleNums) {
        SaleNums = saleNums;
    }

    /**
     * Reads the capitalized ProductName field, not productname; each name has its own value.
     */
    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getSupid() {
        return supid;
    }

    public void setSupid(String supid) {
        this.supid = supid;
    }

    /**
     * Returns the brand id as a String; like typeid and supid, it is set only through its setter.
     */
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
