/*
 * Holds one dated cash detail row with the same seven fields as CashDetailProductBean: cash and
 * pay ids and names, bill date, bill number and amount. As a separate type, it keeps
 * CashDetailProductListBean's data and data2 lists apart; in the sample, data2 rows carry a bill
 * date and number.
 */
package com.jalrevo.module;

/**
 * 功能: 现金明细汇总数据
 */
public class CashDetailProductBean_1 {
    /**
     * cashid : 01
     * rramt : 360.0
     * cashname : 收现金
     * billdate : 2018-04-19
     * payid : 01
     * billno : 201804190003
     * payname : 现金支付
     */
    private String cashid;
    private double rramt;
    private String cashname;
    /**
     * Stays null for any row built without a date, as billno does for a row without a bill number.
     */
    private String billdate;
    private String payid;
    private String billno;
    private String payname;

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

    public void setCashname(String cashname) {
        this.cashname = cashname;
    }

    public String getCashname() {
        return cashname;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getPayid() {
        return payid;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBillno() {
        return billno;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public String getPayname() {
        return payname;
    }
}
