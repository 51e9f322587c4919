/*
 * A goods line filled through its constructor. Every value, numbers included, is a String, and the
 * class implements Serializable so it can be passed on with Java serialization.
 */
package com.jalrevo.module;

import java.io.Serializable;

/**
 * One goods line handed to the payment gateway with a scan payment.
 */
public class LesPayGoodsDetailBean implements Serializable {

    private String id;
    private String name;
    /**
     * price and quantity are Strings, so the caller formats the numbers before building the line,
     * e.g. 12.5 as "12.5". Whatever format the caller picks is the one passed on.
     */
    private String price;
    private String quantity;
    private String category;
    private String imageurl;
    private String productcode;

    /**
     * The only constructor takes all seven values in field order, so no no-argument constructor
     * exists. Any value the caller lacks must still be passed explicitly, e.g. as null.
     */
    public LesPayGoodsDetailBean(String id, String name, String price, String quantity,
            String category, String imageurl, String productcode) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.category = category;
        this.imageurl = imageurl;
        this.productcode = productcode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }
}
