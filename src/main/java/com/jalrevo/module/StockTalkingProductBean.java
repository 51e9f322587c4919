/*
 * Carries one product line as plain data, together with bill, plan, stock, color and size,
 * serial-number, tax, batch and expiry fields. Each field is read and written through a plain
 * getter and setter, with no checks or derived values. memo, remark, sizename and colorname start
 * as empty strings and the serial-number list starts as an empty ArrayList, so they can be used
 * without null checks until a setter replaces them. Every other object field starts null and every
 * number starts at 0. The flags edit and select sit alongside the data, and nothing in this class
 * reads them.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Numbers are stored with no range checks, so negative quantities or prices are kept as given.
 * qty, stockqty, stock_qty and precheckqty are doubles, so fractional counts such as 2.5 can be
 * held.
 */
public class StockTalkingProductBean extends BaseBean {

    private String productid;
    private String code;
    private String productname;
    private String mbillid;
    private String name;
    private String barcode;
    private String unit;
    private String size;
    private String home;
    private String storename;
    private String imageurl;
    private String typeid;
    private String typename;
    /**
     * Starts as "", so getMemo returns "" rather than null until setMemo(null) is called
     * explicitly.
     */
    private String memo = "";
    private double qty;
    private double saleprice;
    private double costprice;
    /**
     * status, isort, itemstatus, itemtype, billtype and tag are plain ints with no named
     * constants. Their default 0 looks the same as an explicit 0.
     */
    private int status;
    private int isort;
    private double packagenum;
    /**
     * cscodeflag is a String while snflag and colorsizeflag are ints. Compare it with equals
     * rather than ==, and expect null when it was never set.
     */
    private String cscodeflag;


    private String rackno;
    private String packageid;
    /**
     * id, spid and sid are three separate int identifiers with no link enforced between them; each
     * defaults to 0.
     */
    private int id;
    private int spid;
    private int sid;
    private int colorsizeflag;
    private int itemstatus;
    private int itemtype;
    private String planid;
    private String planname;
    /**
     * Like memo, remark starts as "" and only becomes null if a caller sets null.
     */
    private String remark = "";
    private int billtype;
    /**
     * precheckqty is held next to qty, and no difference between the two is computed here.
     */
    private double precheckqty;//上次盘点数量
    private String signname;//盘点签核人姓名
    private String signtime;//盘点签核时间
    private String billid;//盘点单号
    /**
     * prosize, size, sizeid and sizename are four independent size-related strings. Setting one
     * never updates another, so callers must keep them consistent themselves.
     */
    private String prosize;
    private String sizeid;//尺码ID
    private String sizename = "";//尺码名称
    private String colorid;//颜色ID
    private String colorname = "";//颜色名称

    /**
     * Read through getEdit, while the other boolean, select, is read through isSelect; use the
     * matching accessor name for each.
     */
    private boolean edit;
    private String billno;
    private String createname;
    private String createtime;
    private String opertime;
    /**
     * stockqty and stock_qty are separate doubles with different property names. Writing one
     * leaves the other unchanged, so code must read the field that the source actually filled.
     */
    private double stockqty;
    private int tag;

    /**
     * The field name starts with a capital S, so its setter assigns it without this; the parameter
     * name snitemsList differs only in case.
     */
    private List<SnitemsBean> SnitemsList = new ArrayList<>();//归属序列号
    private boolean select;//用户选择
    private double stock_qty;//商品在那个店的库存数量
    private int snflag;//商品序列号开关

    /**
     * Tax rates are strings, so any arithmetic needs parsing first, and a null or non-numeric
     * value fails at that point, not here.
     */
    private String intaxrate;//进项税率
    private String outtaxrate;//销项税率

    /**
     * birthdate, validdate and validday are stored as text without parsing or cross-checking. A
     * validday of "30" is kept even if the two dates are 10 days apart.
     */
    private String birthdate;//商品保质期起始日期
    private String validdate;//商品保质期止日期
    /**
     * bsid is an int defaulting to 0, while batchno is a String defaulting to null; the two are
     * not kept in step.
     */
    private int bsid;//商品批号ID
    private String batchno;//商品批号名称
    private String validday;//保质期天数


    public String getOuttaxrate() {
        return outtaxrate;
    }

    public void setOuttaxrate(String outtaxrate) {
        this.outtaxrate = outtaxrate;
    }

    public String getIntaxrate() {
        return intaxrate;
    }

    public void setIntaxrate(String intaxrate) {
        this.intaxrate = intaxrate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOpertime() {
        return opertime;
    }

    public void setOpertime(String opertime) {
        this.opertime = opertime;
    }

    public String getRackno() {
        return rackno;
    }

    public void setRackno(String rackno) {
        this.rackno = rackno;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public int getSnflag() {
        return snflag;
    }

    public void setSnflag(int snflag) {
        this.snflag = snflag;
    }

    /**
     * Returns the live list, so adding serial items through the returned reference changes this
     * bean's contents.
     */
    public List<SnitemsBean> getSnitemsList() {
        return SnitemsList;
    }

    /**
     * Replaces the default empty list with whatever is passed. Passing null makes getSnitemsList
     * return null afterwards.
     */
    public void setSnitemsList(List<SnitemsBean> snitemsList) {
        SnitemsList = snitemsList;
    }

    public boolean getEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getCscodeflag() {
        return cscodeflag;
    }

    public void setCscodeflag(String cscodeflag) {
        this.cscodeflag = cscodeflag;
    }

    public String getBatchno() {
        return batchno;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public int getBsid() {
        return bsid;
    }

    public void setBsid(int bsid) {
        this.bsid = bsid;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public double getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(double saleprice) {
        this.saleprice = saleprice;
    }

    public int getItemstatus() {
        return itemstatus;
    }

    public void setItemstatus(int itemstatus) {
        this.itemstatus = itemstatus;
    }

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getCostprice() {
        return costprice;
    }

    public void setCostprice(double costprice) {
        this.costprice = costprice;
    }

    public String getSizename() {
        return sizename;
    }

    /**
     * Passing null here replaces the "" default, so later readers lose the non-null guarantee.
     */
    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

    public double getPrecheckqty() {
        return precheckqty;
    }

    public void setPrecheckqty(double precheckqty) {
        this.precheckqty = precheckqty;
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

    public String getSignname() {
        return signname;
    }

    public void setSignname(String signname) {
        this.signname = signname;
    }

    public int getColorsizeflag() {
        return colorsizeflag;
    }

    public void setColorsizeflag(int colorsizeflag) {
        this.colorsizeflag = colorsizeflag;
    }

    public int getBilltype() {
        return billtype;
    }

    public void setBilltype(int billtype) {
        this.billtype = billtype;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    /**
     * Reads only the underscore field; stockqty is exposed separately through getStockqty.
     */
    public double getStock_qty() {
        return stock_qty;
    }

    public void setStock_qty(double stock_qty) {
        this.stock_qty = stock_qty;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getColorid() {
        return colorid;
    }

    public void setColorid(String colorid) {
        this.colorid = colorid;
    }

    public double getStockqty() {
        return stockqty;
    }

    public void setStockqty(double stockqty) {
        this.stockqty = stockqty;
    }

    public String getValidday() {
        return validday;
    }

    public void setValidday(String validday) {
        this.validday = validday;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getColorname() {
        return colorname;
    }

    /**
     * As with sizename, null overrides the "" default.
     */
    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMbillid() {
        return mbillid;
    }

    public void setMbillid(String mbillid) {
        this.mbillid = mbillid;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsort() {
        return isort;
    }

    public void setIsort(int isort) {
        this.isort = isort;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getProsize() {
        return prosize;
    }

    public void setProsize(String prosize) {
        this.prosize = prosize;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getPackagenum() {
        return packagenum;
    }

    public void setPackagenum(double packagenum) {
        this.packagenum = packagenum;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Uses the is prefix, so a JavaBeans property named select maps here, while edit maps to
     * getEdit.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSize() {
        return size;
    }

    /**
     * size is independent of sizeid, sizename and prosize; setting it changes none of them.
     */
    public void setSize(String size) {
        this.size = size;
    }



}
