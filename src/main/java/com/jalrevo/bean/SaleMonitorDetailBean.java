/*
 * One monitored sale line: the monitor record and sale it belongs to, the product, quantity, sell
 * price, actual price, line amount, discount and appupdateflag. The full constructor sets every
 * field in declaration order. The no-argument constructor leaves numbers at zero and references at
 * null.
 */
package com.jalrevo.bean;

/**
 * 挂单/取单监控明细，与SaleMonitorMasterBean一起上传
 */
public class SaleMonitorDetailBean {

    /**
     * A boxed Long, unlike the int fields, so the id can be null.
     */
    private Long id;
    private int spid;
    private int sid;
    /**
     * monitorid and saleid are strings linking the line to its monitor record and to its sale.
     */
    private String monitorid;
    private String saleid;
    private String productid;
    private String productcode;
    private String productname;
    private double qty;
    /**
     * sellprice, rrprice and rramt are kept separately. Nothing here checks that rramt equals qty
     * times rrprice, for example 2 x 4.50 = 9.00.
     */
    private double sellprice;
    private double rrprice;
    private double rramt;
    /**
     * Stored as given. Whether it is a ratio or a percent is not fixed by this class.
     */
    private double discount;
    /**
     * An int flag that starts at 0 when the no-argument constructor is used.
     */
    private int appupdateflag;

    /**
     * Arguments must follow the parameter order exactly. qty, sellprice, rrprice, rramt and
     * discount are all doubles, so swapping two of them still compiles.
     */
    public SaleMonitorDetailBean(Long id, int spid, int sid, String monitorid, String saleid, String productid, String productcode, String productname, double qty, double sellprice, double rrprice, double rramt, double discount, int appupdateflag) {
        this.id = id;
        this.spid = spid;
        this.sid = sid;
        this.monitorid = monitorid;
        this.saleid = saleid;
        this.productid = productid;
        this.productcode = productcode;
        this.productname = productname;
        this.qty = qty;
        this.sellprice = sellprice;
        this.rrprice = rrprice;
        this.rramt = rramt;
        this.discount = discount;
        this.appupdateflag = appupdateflag;
    }

    public SaleMonitorDetailBean() {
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

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getSellprice() {
        return sellprice;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public double getRrprice() {
        return rrprice;
    }

    public void setRrprice(double rrprice) {
        this.rrprice = rrprice;
    }

    public double getRramt() {
        return rramt;
    }

    public void setRramt(double rramt) {
        this.rramt = rramt;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getAppupdateflag() {
        return appupdateflag;
    }

    public void setAppupdateflag(int appupdateflag) {
        this.appupdateflag = appupdateflag;
    }
}
