/*
 * Holds name, quantity, unit price and final price for one receipt line. finalPrice is stored on
 * its own, and nothing here recomputes it from qty times unitPrice.
 */
package com.jalrevo.bean;

/**
 * 电子小票图片上的一行商品
 */
public class PainPrintBean {

    private String name;
    private double qty;
    private double unitPrice;
    private double finalPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }
}
