/*
 * Holds one row of sold-goods detail for a single sale bill: the bill's id, number and date, an
 * amount, quantity and price, the cashier and salesperson ids and names, and an image link. Each
 * value is stored and returned through a getter and setter pair with no logic between them.
 */
package com.jalrevo.module;

//销售商品详情，按销售单
public class ProductSaleDetailBean_1 {

    /**
     * All the ids and names are Strings that stay null until set. billdate is also a String, so
     * any parsing or ordering by date is left to the caller.
     */
    private String saleid;
    private String billno;
    private String billdate;
    /**
     * rramt, qty and rrprice are doubles that read 0.0 until their setters run, so a value that
     * was never set looks the same as a real zero. Nothing here computes one of them from the
     * others.
     */
    private double rramt;
    private double qty;
    private double rrprice;
    private String cashid;
    private String cashname;
    private String salesid;
    private String salesname;
    private String imageurl;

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

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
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
