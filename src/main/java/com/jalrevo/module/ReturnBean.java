/*
 * Pairs a change amount with an fno string; the fields are package-private, so code in the same
 * package can bypass the accessors.
 */
package com.jalrevo.module;

public class ReturnBean {
    double changeMoney;
    String fno;

    public double getChangeMoney() {
        return changeMoney;
    }

    public void setChangeMoney(double changeMoney) {
        this.changeMoney = changeMoney;
    }

    public String getFno() {
        return fno;
    }

    public void setFno(String fno) {
        this.fno = fno;
    }
}
