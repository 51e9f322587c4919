/*
 * Keeps quantity and price as strings, so a caller must parse both and handle null, empty or
 * non-numeric text before any arithmetic.
 */
package com.jalrevo.module;

/**
 * Quantity and price entered in the quantity/price dialog.
 */
public class NumPriceBean {

    private String num;
    private String price;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
