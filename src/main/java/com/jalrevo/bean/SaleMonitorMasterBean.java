/*
 * Holds one sale monitoring header record with spid and sid, monitorid, saleid, bill number and
 * date, cashid and cashname, opertype, amt, machno, two flag ints and two time strings. It can be
 * filled all at once through the sixteen-argument constructor, or created empty and then filled
 * through setters, which is how SaleMonitorMasterBeanBuilder fills it. No method checks or derives
 * any value.
 */
package com.jalrevo.bean;

public class SaleMonitorMasterBean {

    /**
     * id is a boxed Long and stays null unless set, while every other numeric field is primitive
     * and starts at 0.
     */
    private Long id;
    private int spid;
    private int sid;
    private String monitorid;
    private String saleid;
    private String billno;
    private String billdate;
    private String cashid;
    private String cashname;
    private int opertype;
    private double amt;
    private String machno;
    /**
     * upflag and appupdateflag are separate ints, and setting one does not change the other.
     */
    private int upflag;
    /**
     * createtime and updatetime are raw strings. No format is checked, and the setters do not
     * refresh updatetime.
     */
    private String createtime;
    private String updatetime;
    private int appupdateflag;

    /**
     * Arguments are matched by position only, in field order. Several neighbours are Strings, so
     * swapping two of them, such as cashid and cashname, compiles but stores each value in the
     * wrong field.
     */
    public SaleMonitorMasterBean(Long id, int spid, int sid, String monitorid, String saleid, String billno, String billdate, String cashid, String cashname, int opertype, double amt, String machno, int upflag, String createtime, String updatetime, int appupdateflag) {
        this.id = id;
        this.spid = spid;
        this.sid = sid;
        this.monitorid = monitorid;
        this.saleid = saleid;
        this.billno = billno;
        this.billdate = billdate;
        this.cashid = cashid;
        this.cashname = cashname;
        this.opertype = opertype;
        this.amt = amt;
        this.machno = machno;
        this.upflag = upflag;
        this.createtime = createtime;
        this.updatetime = updatetime;
        this.appupdateflag = appupdateflag;
    }

    /**
     * Leaves every field at its default until setters are called: null for id and the strings, 0
     * for the numbers.
     */
    public SaleMonitorMasterBean() {
    }

    /**
     * May return null, so unboxing the result into a long without a check throws
     * NullPointerException.
     */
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

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getCashid() {
        return cashid;
    }

    public void setCashid(String cashid) {
        this.cashid = cashid;
    }

    public String getCashname() {
        return cashname;
    }

    public void setCashname(String cashname) {
        this.cashname = cashname;
    }

    public int getOpertype() {
        return opertype;
    }

    public void setOpertype(int opertype) {
        this.opertype = opertype;
    }

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public String getMachno() {
        return machno;
    }

    public void setMachno(String machno) {
        this.machno = machno;
    }

    public int getUpflag() {
        return upflag;
    }

    public void setUpflag(int upflag) {
        this.upflag = upflag;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getAppupdateflag() {
        return appupdateflag;
    }

    public void setAppupdateflag(int appupdateflag) {
        this.appupdateflag = appupdateflag;
    }
}
