/*
 * One product line for the payment request: barcode, name, quantity and price. Because price is in
 * cents but typed as double, an item at 12.50 yuan holds 1250.0.
 */
package com.jalrevo.bean;

/**
 * 米乐云支付的商品明细，price 以分计
 */
public class MiLeProductBean {

    private String barcode;
    private String name;
    private double qty;
    private double price;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
