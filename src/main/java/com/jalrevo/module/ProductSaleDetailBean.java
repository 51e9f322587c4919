/*
 * One detail line of a product sale: several id and name strings, a bill number and bill date, an
 * image URL, and the quantity, price and amount as doubles. Each value is stored as given, and
 * none is derived from another.
 */
package com.jalrevo.module;

/**
 * Explain: 商品销售的详情记录
 */
public class ProductSaleDetailBean {

    private String cashid;
    /**
     * Not computed from qty and rrprice: with qty 3 and rrprice 2.5 the bean does not produce 7.5
     * itself, and it returns whatever amount was set.
     */
    private double rramt;
    /**
     * Stored as text only; no URL check or image loading happens here.
     */
    private String imageurl;
    private String salesid;
    private String saleid;
    private String cashname;
    private String salesname;
    private double rrprice;
    /**
     * A String, so comparing two bill dates compares text, not dates.
     */
    private String billdate;
    /**
     * A double, so fractional quantities such as 0.5 are kept; an unset quantity reads as 0.0.
     */
    private double qty;
    private String billno;

    public void setCashid(String cashid) {
        this.cashid = cashid;
    }

    public String getCashid() {
        return cashid;
    }

    public void setRramt(double rramt) {
        this.rramt = rramt;
    }

    public double getRramt() {
        return rramt;
    }

    public void setSalesid(String salesid) {
        this.salesid = salesid;
    }

    public String getSalesid() {
        return salesid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setCashname(String cashname) {
        this.cashname = cashname;
    }

    public String getCashname() {
        return cashname;
    }

    public void setSalesname(String salesname) {
        this.salesname = salesname;
    }

    public String getSalesname() {
        return salesname;
    }

    public void setRrprice(double rrprice) {
        this.rrprice = rrprice;
    }

    public double getRrprice() {
        return rrprice;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getQty() {
        return qty;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBillno() {
        return billno;
    }

}
