/*
 * Pairs a double rramt with an int billqty, each stored and returned unchanged. When unset they
 * read 0.0 and 0.
 */
package com.jalrevo.module;

public class Sum {
    public void setRramt(double rramt) {
        this.rramt = rramt;
    }

    public double getRramt() {
        return rramt;
    }

    /**
     * A double, so it keeps fractions such as 10.5, while billqty only holds whole counts.
     */
    private double rramt;

    public void setBillqty(int billqty) {
        this.billqty = billqty;
    }

    public int getBillqty() {
        return billqty;
    }

    private int billqty;
}
