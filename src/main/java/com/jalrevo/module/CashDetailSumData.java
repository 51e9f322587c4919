/*
 * Holds a cash detail total: the number of bills as an int and the collected amount as a double,
 * both zero until set.
 */
package com.jalrevo.module;

/**
 * 功能: 现金明细汇总数据
 */
public class CashDetailSumData {
    /**
     * billqty : 8
     * rramt : 590.0
     */
    private int billqty;
    private double rramt;

    public void setRramt(double rramt) {
        this.rramt = rramt;
    }

    public double getRramt() {
        return rramt;
    }

    public void setBillqty(int billqty) {
        this.billqty = billqty;
    }

    public int getBillqty() {
        return billqty;
    }
}
