/*
 * Holds the same four values as CashProductBean (pay id and name, bill count and amount) as a
 * separate type. Values are stored as set, and nothing here converts between the two classes.
 */
package com.jalrevo.module;

/**
 * 功能: 现金明细
 */
public class CashProductBean_1 {
    /**
     * rramt : 26078.3
     * billqty : 275
     * payname : 储值卡支付
     * payid : 05
     */
    private double rramt;
    private int billqty;
    private String payname;
    private String payid;

    public void setRramt(double rramt) {
        this.rramt = rramt;
    }

    public double getRramt() {
        return rramt;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getPayid() {
        return payid;
    }

    public void setBillqty(int billqty) {
        this.billqty = billqty;
    }

    public int getBillqty() {
        return billqty;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public String getPayname() {
        return payname;
    }
}
