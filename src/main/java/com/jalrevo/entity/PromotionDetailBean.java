/*
 * Holds one promotion detail record as a mutable bean. Every scalar value is set through the
 * all-argument constructor or its setter and read back unchanged through the matching getter, with
 * no validation, parsing or derived values. Prices, quantities and limits are split between double
 * fields and String fields, so code that compares or adds the String ones must parse them itself.
 * The only behaviour is the ProductBean set: it starts null, is created on the first addProduct
 * call, and getList and setList pass that same set object in and out rather than copies.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

import java.util.HashSet;

public class PromotionDetailBean extends BaseBean {

    /**
     * A boxed Long, so it can be null, which is its value after the no-argument constructor.
     * Unboxing a null id into a long throws NullPointerException.
     */
    private Long id;
    private boolean amoutPromotion;
    private int flag;

    /**
     * currentnum, discount and sellprice are doubles that default to 0.0. The neighbouring limit,
     * price and count fields are Strings that default to null, so an unset numeric field and an
     * unset text field look different to callers.
     */
    private double currentnum;
    private String limitnum;
    private String productcode;
    private String createtime;
    private String productid;

    /**
     * addmoney, inprice and dcprice are text while sellprice is a double, so arithmetic across
     * them needs the Strings converted first. A null or non-numeric value then fails in the
     * caller, not here.
     */
    private String addmoney;
    private String inprice;
    private double discount;
    private int spid;
    private int sid;
    private String mbillid;
    private String dcprice;
    private String presentspcode;
    private String presentspname;
    private double sellprice;

    private String presentnum;
    private String productname;
    private String presentspprice;
    private String beginnum;
    private String isort;
    private String updatetime;
    private String presentspid;
    private int status;
    /**
     * stopflag is a String, unlike status just above it, which is an int defaulting to 0.
     */
    private String stopflag;


    private String daylimitnum;
    private String alllimitnum;
    private String daylimitednum;
    private String alllimitednum;
    private String limitlastsaledate;

    /**
     * Stays null until addProduct or setList assigns it. The all-argument constructor neither
     * takes nor creates it, so getList returns null on a freshly built object.
     */
    private HashSet<ProductBean> list;

    /**
     * Assigns every field except list, in declaration order. Many neighbouring parameters are
     * Strings (productcode, createtime, productid), so passing two in swapped positions still
     * compiles and stores each value in the other field.
     */
    public PromotionDetailBean(Long id, boolean amoutPromotion, int flag, double currentnum, String limitnum, String productcode, String createtime, String productid
            , String addmoney, String inprice, double discount, int spid, int sid, String mbillid, String dcprice, String presentspcode
            , String presentspname, double sellprice, String presentnum, String productname, String presentspprice, String beginnum, String isort
            , String updatetime, String presentspid, int status, String stopflag
            , String daylimitnum, String alllimitnum, String daylimitednum, String alllimitednum, String limitlastsaledate) {
        this.id = id;
        this.amoutPromotion = amoutPromotion;
        this.flag = flag;
        this.currentnum = currentnum;
        this.limitnum = limitnum;
        this.productcode = productcode;
        this.createtime = createtime;
        this.productid = productid;
        this.addmoney = addmoney;
        this.inprice = inprice;
        this.discount = discount;
        this.spid = spid;
        this.sid = sid;
        this.mbillid = mbillid;
        this.dcprice = dcprice;
        this.presentspcode = presentspcode;
        this.presentspname = presentspname;
        this.sellprice = sellprice;
        this.presentnum = presentnum;
        this.productname = productname;
        this.presentspprice = presentspprice;
        this.beginnum = beginnum;
        this.isort = isort;
        this.updatetime = updatetime;
        this.presentspid = presentspid;
        this.status = status;
        this.stopflag = stopflag;
        this.daylimitnum = daylimitnum;
        this.alllimitnum = alllimitnum;
        this.daylimitednum = daylimitednum;
        this.alllimitednum = alllimitednum;
        this.limitlastsaledate = limitlastsaledate;
    }

    /**
     * Leaves every field at its Java default: id, every String and list null, ints 0, doubles 0.0
     * and amoutPromotion false.
     */
    public PromotionDetailBean() {
    }

    public void addProduct(ProductBean productBean) {
        // Because of this lazy creation, an object that never receives a product keeps list null
        // rather than holding an empty set.
        if (list == null) {
            list = new HashSet<>();
        }
        // HashSet keeps one copy of an element it already holds, so adding the same ProductBean
        // twice leaves a single entry. Whether two distinct ProductBean objects count as equal
        // depends on ProductBean's equals and hashCode. A null argument is stored as one null
        // element.
        list.add(productBean);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getAmoutPromotion() {
        return amoutPromotion;
    }

    public void setAmoutPromotion(boolean amoutPromotion) {
        this.amoutPromotion = amoutPromotion;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public double getCurrentnum() {
        return currentnum;
    }

    public void setCurrentnum(double currentnum) {
        this.currentnum = currentnum;
    }

    public String getLimitnum() {
        return limitnum;
    }

    public void setLimitnum(String limitnum) {
        this.limitnum = limitnum;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getAddmoney() {
        return addmoney;
    }

    public void setAddmoney(String addmoney) {
        this.addmoney = addmoney;
    }

    public String getInprice() {
        return inprice;
    }

    public void setInprice(String inprice) {
        this.inprice = inprice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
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

    public String getMbillid() {
        return mbillid;
    }

    public void setMbillid(String mbillid) {
        this.mbillid = mbillid;
    }

    public String getDcprice() {
        return dcprice;
    }

    public void setDcprice(String dcprice) {
        this.dcprice = dcprice;
    }

    public String getPresentspcode() {
        return presentspcode;
    }

    public void setPresentspcode(String presentspcode) {
        this.presentspcode = presentspcode;
    }

    public String getPresentspname() {
        return presentspname;
    }

    public void setPresentspname(String presentspname) {
        this.presentspname = presentspname;
    }

    public double getSellprice() {
        return sellprice;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public String getPresentnum() {
        return presentnum;
    }

    public void setPresentnum(String presentnum) {
        this.presentnum = presentnum;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getPresentspprice() {
        return presentspprice;
    }

    public void setPresentspprice(String presentspprice) {
        this.presentspprice = presentspprice;
    }

    public String getBeginnum() {
        return beginnum;
    }

    public void setBeginnum(String beginnum) {
        this.beginnum = beginnum;
    }

    public String getIsort() {
        return isort;
    }

    public void setIsort(String isort) {
        this.isort = isort;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getPresentspid() {
        return presentspid;
    }

    public void setPresentspid(String presentspid) {
        this.presentspid = presentspid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStopflag() {
        return stopflag;
    }

    public void setStopflag(String stopflag) {
        this.stopflag = stopflag;
    }

    /**
     * Returns the live set, so changes the caller makes to it show up in this bean. Returns null
     * if nothing has been added or set.
     */
    public HashSet<ProductBean> getList() {
        return list;
    }

    /**
     * Stores the caller's set by reference, so later addProduct calls add to that same set.
     * Passing null makes the next addProduct start a new empty set.
     */
    public void setList(HashSet<ProductBean> list) {
        this.list = list;
    }

    public String getDaylimitnum() {
        return daylimitnum;
    }

    public void setDaylimitnum(String daylimitnum) {
        this.daylimitnum = daylimitnum;
    }

    public String getAlllimitnum() {
        return alllimitnum;
    }

    public void setAlllimitnum(String alllimitnum) {
        this.alllimitnum = alllimitnum;
    }

    public String getDaylimitednum() {
        return daylimitednum;
    }

    public void setDaylimitednum(String daylimitednum) {
        this.daylimitednum = daylimitednum;
    }

    public String getAlllimitednum() {
        return alllimitednum;
    }

    public void setAlllimitednum(String alllimitednum) {
        this.alllimitednum = alllimitednum;
    }

    public String getLimitlastsaledate() {
        return limitlastsaledate;
    }

    public void setLimitlastsaledate(String limitlastsaledate) {
        this.limitlastsaledate = limitlastsaledate;
    }
}
