/*
 * Pairs a product id with one colour and one size, each given as both an id and a display name;
 * nothing here checks that a name matches its id. The constructor is the only one, so every
 * instance starts with all five values, and the setters replace single fields afterwards.
 */
package com.jalrevo.module;

/**
 * One product line of a label scheme as sent to the server.
 */
public class OrderBeans {

    private String productid;
    private String colorid;
    private String colorname;
    private String sizeid;
    private String sizename;

    /**
     * Takes the five values in the order product id, colour id, colour name, size id, size name.
     * All are Strings, so passing them in the wrong order still compiles.
     */
    public OrderBeans(String productid, String colorid, String colorname, String sizeid,
            String sizename) {
        this.productid = productid;
        this.colorid = colorid;
        this.colorname = colorname;
        this.sizeid = sizeid;
        this.sizename = sizename;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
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
}
