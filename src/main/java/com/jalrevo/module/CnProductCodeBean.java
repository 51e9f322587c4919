/*
 * Six plain fields describe one product. The snake_case names item_name, unit_no, item_size and
 * birth_com are kept as they stand, and each getter and setter follows the same spelling.
 */
package com.jalrevo.module;

/**
 * Product found by barcode in the national product code library.
 */
public class CnProductCodeBean {

    private String item_name;
    private String unit_no;
    private String item_size;
    /**
     * The two prices are doubles, so an unset price reads as 0.0, not null, and cannot be told
     * apart from a real zero price.
     */
    private double sellprice;
    private double inprice;
    private String birth_com;

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getUnit_no() {
        return unit_no;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }

    public String getItem_size() {
        return item_size;
    }

    public void setItem_size(String item_size) {
        this.item_size = item_size;
    }

    public double getSellprice() {
        return sellprice;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public double getInprice() {
        return inprice;
    }

    public void setInprice(double inprice) {
        this.inprice = inprice;
    }

    public String getBirth_com() {
        return birth_com;
    }

    public void setBirth_com(String birth_com) {
        this.birth_com = birth_com;
    }
}
