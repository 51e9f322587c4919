/*
 * One row of stock lookup results. Identity and display fields are strings. Cost price, sell
 * price, stock quantity kcqty and stock amount kcamtnew are doubles. packkcqty splits the quantity
 * into whole packs and loose units.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;
import java.util.List;

/**
 * 库存查询的一行商品
 */
public class QueryRepertoryBean extends BaseBean {

    private String productid;
    private String productcode;
    private String productname;
    private String imageurl;
    /**
     * Shelf location kept as free text.
     */
    private String shelves;
    private String unit;
    private String size;
    private double costprice;
    private double sellprice;
    /**
     * Quantity on hand as a double, so values such as 12.5 are possible.
     */
    private double kcqty;
    /**
     * Stored as received. It is never derived here from kcqty and either price.
     */
    private double kcamtnew;
    /**
     * Per the inline note this holds two entries, whole packs first and then loose pieces, for
     * example ["3", "5"]. It stays null until set, so check it before indexing.
     */
    private List<String> packkcqty = null; //整件数量, 散件数量

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getShelves() {
        return shelves;
    }

    public void setShelves(String shelves) {
        this.shelves = shelves;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public double getCostprice() {
        return costprice;
    }

    public void setCostprice(double costprice) {
        this.costprice = costprice;
    }

    public double getSellprice() {
        return sellprice;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public double getKcqty() {
        return kcqty;
    }

    public void setKcqty(double kcqty) {
        this.kcqty = kcqty;
    }

    public double getKcamtnew() {
        return kcamtnew;
    }

    public void setKcamtnew(double kcamtnew) {
        this.kcamtnew = kcamtnew;
    }

    public List<String> getPackkcqty() {
        return packkcqty;
    }

    public void setPackkcqty(List<String> packkcqty) {
        this.packkcqty = packkcqty;
    }
}
