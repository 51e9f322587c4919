/*
 * Assembles a SaleMonitorDetailBean step by step. aSaleMonitorDetailBean starts an empty builder,
 * each with method records one value and returns the same builder for chaining, and build copies
 * every recorded value into a new bean. Values that were never set keep Java defaults: null for id
 * and the strings, 0 for the numbers.
 */
package com.jalrevo.bean;

public final class SaleMonitorDetailBeanBuilder {
    /**
     * id is a boxed Long, so it stays null unless withId is called, unlike the primitive fields,
     * which start at 0.
     */
    private Long id;
    private int spid;
    private int sid;
    private String monitorid;
    private String saleid;
    private String productid;
    private String productcode;
    private String productname;
    private double qty;
    private double sellprice;
    private double rrprice;
    /**
     * rramt is stored exactly as passed; the builder does not compute it from rrprice and qty.
     */
    private double rramt;
    private double discount;
    private int appupdateflag;

    /**
     * Because the constructor is private, builders can only be obtained through
     * aSaleMonitorDetailBean.
     */
    private SaleMonitorDetailBeanBuilder() {
    }

    public static SaleMonitorDetailBeanBuilder aSaleMonitorDetailBean() {
        return new SaleMonitorDetailBeanBuilder();
    }

    /**
     * Calling a with method twice keeps the last value, since each call simply overwrites the
     * field.
     */
    public SaleMonitorDetailBeanBuilder withId(Long id) {
        this.id = id;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withSpid(int spid) {
        this.spid = spid;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withSid(int sid) {
        this.sid = sid;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withMonitorid(String monitorid) {
        this.monitorid = monitorid;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withSaleid(String saleid) {
        this.saleid = saleid;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withProductid(String productid) {
        this.productid = productid;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withProductcode(String productcode) {
        this.productcode = productcode;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withProductname(String productname) {
        this.productname = productname;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withQty(double qty) {
        this.qty = qty;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withSellprice(double sellprice) {
        this.sellprice = sellprice;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withRrprice(double rrprice) {
        this.rrprice = rrprice;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withRramt(double rramt) {
        this.rramt = rramt;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withDiscount(double discount) {
        this.discount = discount;
        return this;
    }

    public SaleMonitorDetailBeanBuilder withAppupdateflag(int appupdateflag) {
        this.appupdateflag = appupdateflag;
        return this;
    }

    /**
     * Each call creates a new bean and sets all fourteen fields in turn, so one builder can
     * produce several independent beans. Changing the builder afterwards does not affect beans
     * already built.
     */
    public SaleMonitorDetailBean build() {
        SaleMonitorDetailBean saleMonitorDetailBean = new SaleMonitorDetailBean();
        saleMonitorDetailBean.setId(id);
        saleMonitorDetailBean.setSpid(spid);
        saleMonitorDetailBean.setSid(sid);
        saleMonitorDetailBean.setMonitorid(monitorid);
        saleMonitorDetailBean.setSaleid(saleid);
        saleMonitorDetailBean.setProductid(productid);
        saleMonitorDetailBean.setProductcode(productcode);
        saleMonitorDetailBean.setProductname(productname);
        saleMonitorDetailBean.setQty(qty);
        saleMonitorDetailBean.setSellprice(sellprice);
        saleMonitorDetailBean.setRrprice(rrprice);
        saleMonitorDetailBean.setRramt(rramt);
        saleMonitorDetailBean.setDiscount(discount);
        saleMonitorDetailBean.setAppupdateflag(appupdateflag);
        return saleMonitorDetailBean;
    }
}
