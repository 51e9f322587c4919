/*
 * Holds one time-card record as a plain data object: card type, member, product, pricing, time
 * balances, sale operator and an on-screen selection flag, with a getter and setter for each field
 * and no other logic. Numeric fields start at zero and strings at null until set, except qty,
 * which starts at 1. Several amount-like values are kept as strings while others are doubles, so
 * code that combines them has to convert the string ones first.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

public class TimeCardBean extends BaseBean {
    /**
     * The quantity fields addnum, decnum, num, surplus and havenum are doubles, so fractional
     * amounts are representable and equality checks on them are subject to floating-point
     * rounding.
     */
    private double addnum;
    private String typeid;//计时卡分类id
    private String saleid;
    private String salename;
    private int opertype;
    private String code;
    private String productid;
    private String barcode;
    private String vipid;//会员id
    private String vipno;//会员卡号
    private String vipname;
    /**
     * mprice1 is a double but mprice2 and mprice3 are strings; a caller comparing the three member
     * prices must parse the latter two, which may still be null.
     */
    private double mprice1;
    private String mprice2;
    private String mprice3;
    private String productname;
    private String imageurl;
    private String shortname;//名字缩写
    /**
     * Stored as a string, so the day count must be parsed before any date arithmetic.
     */
    private String validdate;//有效天数
    private String updatetime;
    private String createtime;
    /**
     * sellprice is numeric while minsellprice just below is a string, so a minimum-price check
     * needs a conversion step.
     */
    private double sellprice;
    private String minsellprice;
    private String name;
    /**
     * Identifier fields are mixed: spid, sid and id are ints, while typeid, vipid, productid and
     * saleid are strings, so lookups must match each field's type.
     */
    private int spid;
    private double decnum;//消费时长
    private int status;
    private double num;
    private double surplus;
    private double havenum;//剩余时长
    private int validflag;
    private int id;
    private int sid;


    /**
     * Starts at 1 so a freshly built card counts as a single unit before any setter runs; nothing
     * in this class ties it to num or to any balance field.
     */
    private double qty = 1;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    /**
     * Declared after the accessors above; it stays false until setSelected is called.
     */
    private boolean isSelected;

    /**
     * The boolean accessor pair isSelected and setSelected gives bean-style tools a property named
     * selected, not isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public String getVipname() {
        return vipname;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setHavenum(double havenum) {
        this.havenum = havenum;
    }

    public double getHavenum() {
        return havenum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductid() {
        return productid;
    }

    public void setDecnum(double decnum) {
        this.decnum = decnum;
    }

    public double getDecnum() {
        return decnum;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public String getVipid() {
        return vipid;
    }

    public void setMprice1(double mprice1) {
        this.mprice1 = mprice1;
    }

    public double getMprice1() {
        return mprice1;
    }

    public void setMprice3(String mprice3) {
        this.mprice3 = mprice3;
    }

    public String getMprice3() {
        return mprice3;
    }

    public void setMprice2(String mprice2) {
        this.mprice2 = mprice2;
    }

    public String getMprice2() {
        return mprice2;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getShortname() {
        return shortname;
    }

    public void setVipno(String vipno) {
        this.vipno = vipno;
    }

    public String getVipno() {
        return vipno;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setAddnum(double addnum) {
        this.addnum = addnum;
    }

    public double getAddnum() {
        return addnum;
    }

    public void setValidflag(int validflag) {
        this.validflag = validflag;
    }

    public int getValidflag() {
        return validflag;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public double getSellprice() {
        return sellprice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setMinsellprice(String minsellprice) {
        this.minsellprice = minsellprice;
    }

    public String getMinsellprice() {
        return minsellprice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public int getOpertype() {
        return opertype;
    }

    public void setOpertype(int opertype) {
        this.opertype = opertype;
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

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getSurplus() {
        return surplus;
    }

    public void setSurplus(double surplus) {
        this.surplus = surplus;
    }
}
