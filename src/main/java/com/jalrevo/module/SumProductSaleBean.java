/*
 * Holds summed sale figures for a product as doubles. Each value is set and returned unchanged
 * with no arithmetic between them, so avgprice, grossamt and the rest must all be supplied by the
 * caller. Two property pairs store into a field of another name: sumqty uses saleqty, and sumrramt
 * uses saleamt.
 */
package com.jalrevo.module;

public class SumProductSaleBean {
    /**
     * saleqty is the backing field for getSumqty and setSumqty at the end of the class. It has no
     * accessors under its own name.
     */
    private double saleqty;

    public double getSumrtnqty() {
        return sumrtnqty;
    }

    public void setSumrtnqty(double sumrtnqty) {
        this.sumrtnqty = sumrtnqty;
    }

    private double sumrtnqty;

    public double getSumrtnamt() {
        return sumrtnamt;
    }

    public void setSumrtnamt(double sumrtnamt) {
        this.sumrtnamt = sumrtnamt;
    }

    private double sumrtnamt;

    public double getSumsaleqty() {
        return sumsaleqty;
    }

    public void setSumsaleqty(double sumsaleqty) {
        this.sumsaleqty = sumsaleqty;
    }

    private double sumsaleqty;

    public double getSumpreqty() {
        return sumpreqty;
    }

    public void setSumpreqty(double sumpreqty) {
        this.sumpreqty = sumpreqty;
    }

    private double sumpreqty;

    public double getSumsaleamt() {
        return sumsaleamt;
    }

    public void setSumsaleamt(double sumsaleamt) {
        this.sumsaleamt = sumsaleamt;
    }

    private double sumsaleamt;

    /**
     * Writes the saleamt field, so the sumrramt property and saleamt are one value. No getSaleamt
     * exists.
     */
    public void setSumrramt(double sumrramt) {
        this.saleamt = sumrramt;
    }

    public double getSumrramt() {
        return saleamt;
    }

    private double saleamt;

    /**
     * Not computed from sumsaleamt and sumsaleqty. With those set to 100.0 and 4.0, avgprice still
     * reads 0.0 until it is set directly.
     */
    public void setAvgprice(double avgprice) {
        this.avgprice = avgprice;
    }

    public double getAvgprice() {
        return avgprice;
    }

    private double avgprice;

    public void setCostamt(double costamt) {
        this.costamt = costamt;
    }

    public double getCostamt() {
        return costamt;
    }

    private double costamt;

    /**
     * grossamt is independent of costamt and the sale amounts. Setting costamt leaves grossamt
     * unchanged.
     */
    public void setGrossamt(double grossamt) {
        this.grossamt = grossamt;
    }

    public double getGrossamt() {
        return grossamt;
    }

    private double grossamt;


    /**
     * Stores into saleqty, the field declared at the top of the class.
     */
    public void setSumqty(double sumqty) {
        this.saleqty = sumqty;
    }

    public double getSumqty() {
        return saleqty;
    }
}
