/*
 * Builds a SaleMonitorMasterBean in steps. aSaleMonitorMasterBean gives a fresh builder, each with
 * method stores one value and returns the same builder, and build copies the values into a bean
 * made with the no-argument constructor. The builder has no id field, so every bean it produces
 * has a null id, which can be set afterwards with setId if needed.
 */
package com.jalrevo.bean;

public final class SaleMonitorMasterBeanBuilder {
    /**
     * Fields left unset keep Java defaults when build copies them: null for strings, 0 for ints
     * and doubles.
     */
    private int spid;
    private int sid;
    private String monitorid;
    private String saleid;
    private String billno;
    private String billdate;
    private String cashid;
    private String cashname;
    private int opertype;
    /**
     * amt is copied as given; nothing here sums it from detail lines.
     */
    private double amt;
    private String machno;
    private int upflag;
    private String createtime;
    private String updatetime;
    private int appupdateflag;

    /**
     * The constructor is private so that builders come only from aSaleMonitorMasterBean.
     */
    private SaleMonitorMasterBeanBuilder() {
    }

    public static SaleMonitorMasterBeanBuilder aSaleMonitorMasterBean() {
        return new SaleMonitorMasterBeanBuilder();
    }

    /**
     * Returning this lets calls chain, as in
     * aSaleMonitorMasterBean().withSpid(1).withSid(2).build(). Repeating a call overwrites the
     * earlier value.
     */
    public SaleMonitorMasterBeanBuilder withSpid(int spid) {
        this.spid = spid;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withSid(int sid) {
        this.sid = sid;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withMonitorid(String monitorid) {
        this.monitorid = monitorid;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withSaleid(String saleid) {
        this.saleid = saleid;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withBillno(String billno) {
        this.billno = billno;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withBilldate(String billdate) {
        this.billdate = billdate;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withCashid(String cashid) {
        this.cashid = cashid;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withCashname(String cashname) {
        this.cashname = cashname;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withOpertype(int opertype) {
        this.opertype = opertype;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withAmt(double amt) {
        this.amt = amt;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withMachno(String machno) {
        this.machno = machno;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withUpflag(int upflag) {
        this.upflag = upflag;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withCreatetime(String createtime) {
        this.createtime = createtime;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withUpdatetime(String updatetime) {
        this.updatetime = updatetime;
        return this;
    }

    public SaleMonitorMasterBeanBuilder withAppupdateflag(int appupdateflag) {
        this.appupdateflag = appupdateflag;
        return this;
    }

    /**
     * Creates a new bean on each call and sets all fifteen held fields, so one builder can be
     * reused for several beans that share these values but are separate objects.
     */
    public SaleMonitorMasterBean build() {
        SaleMonitorMasterBean saleMonitorMasterBean = new SaleMonitorMasterBean();
        saleMonitorMasterBean.setSpid(spid);
        saleMonitorMasterBean.setSid(sid);
        saleMonitorMasterBean.setMonitorid(monitorid);
        saleMonitorMasterBean.setSaleid(saleid);
        saleMonitorMasterBean.setBillno(billno);
        saleMonitorMasterBean.setBilldate(billdate);
        saleMonitorMasterBean.setCashid(cashid);
        saleMonitorMasterBean.setCashname(cashname);
        saleMonitorMasterBean.setOpertype(opertype);
        saleMonitorMasterBean.setAmt(amt);
        saleMonitorMasterBean.setMachno(machno);
        saleMonitorMasterBean.setUpflag(upflag);
        saleMonitorMasterBean.setCreatetime(createtime);
        saleMonitorMasterBean.setUpdatetime(updatetime);
        saleMonitorMasterBean.setAppupdateflag(appupdateflag);
        return saleMonitorMasterBean;
    }
}
