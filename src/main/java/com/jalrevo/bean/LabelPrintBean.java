/*
 * Plain data for one label-print line: product id, code and name, a colour and size with their ids
 * and names, cscode, colorcodevalue, the copy count and a sort key. Every field is a string except
 * sort, so qty is kept as text and must be parsed before any arithmetic.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

/**
 * 标签打印的一行商品，qty 为打印份数
 */
public class LabelPrintBean extends BaseBean {

    private String productid;
    private String productcode;
    private String productname;
    /**
     * Copy count held as text. A blank or non-numeric value is left for whoever parses it.
     */
    private String qty;
    private String colorid;
    private String colorname;
    private String sizeid;
    private String sizename;
    private String cscode;
    private String colorcodevalue;
    /**
     * Ordering key as a long. It defaults to 0 when never set, so rows without a key tie.
     */
    private long sort;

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

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getColorid() {
        return colorid;
    }

    public void setColorid(String colorid) {
        this.colorid = colorid;
    }

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public String getSizename() {
        return sizename;
    }

    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

    public String getCscode() {
        return cscode;
    }

    public void setCscode(String cscode) {
        this.cscode = cscode;
    }

    public String getColorcodevalue() {
        return colorcodevalue;
    }

    public void setColorcodevalue(String colorcodevalue) {
        this.colorcodevalue = colorcodevalue;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }
}
