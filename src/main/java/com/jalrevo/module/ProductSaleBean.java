/*
 * One row of product sales statistics. It holds identifying text (productcode, productid,
 * productname, productno, spec, unit, brand, typeid), an int sid, and quantities, prices and
 * amounts as doubles. Every value comes in through a setter and is returned as stored. No field is
 * computed from another, so totals and averages must be worked out before they are set.
 */
package com.jalrevo.module;

/**
 * Explain: 销售统计模型
 */
public class ProductSaleBean {

    /**
     * Quantities are doubles, so fractional amounts such as 0.5 of a unit fit; an unset quantity
     * reads as 0.0.
     */
    private double saleqty;
    private String productcode;
    private String productid;
    /**
     * Amounts are doubles and pick up binary rounding when added: 1.1 + 2.2 gives
     * 3.3000000000000003, so sums of these values need rounding for display.
     */
    private double saleamt;
    private double costamt;
    private double rtnqty;
    private double rtnamt;
    private double sellprice;
    /**
     * Stored independently of saleqty and rtnqty; the class does not keep it in step with them.
     */
    private double sumqty;
    private String spec;
    /**
     * One of the five fields that ProductSaleBean_1 does not have; it is set and read like the
     * other doubles.
     */
    private double preq;
    private double grossamt;
    private String productname;
    private String typeid;
    /**
     * The only int field in the class; it defaults to 0 when unset.
     */
    private int sid;
    private String unit;
    private double sumrramt;
    private String brand;
    private String productno;
    private double freeamt;
    /**
     * Stored, not derived from sumrramt and sumqty, so it reflects only what the setter was given.
     */
    private double avgprice;

    public double getSaleqty() {
        return saleqty;
    }

    public void setSaleqty(double saleqty) {
        this.saleqty = saleqty;
    }

    public double getSaleamt() {
        return saleamt;
    }

    public void setSaleamt(double saleamt) {
        this.saleamt = saleamt;
    }

    public double getRtnqty() {
        return rtnqty;
    }

    public void setRtnqty(double rtnqty) {
        this.rtnqty = rtnqty;
    }

    public double getRtnamt() {
        return rtnamt;
    }

    public void setRtnamt(double rtnamt) {
        this.rtnamt = rtnamt;
    }

    public double getPreq() {
        return preq;
    }

    public void setPreq(double preq) {
        this.preq = preq;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setSumrramt(double sumrramt) {
        this.sumrramt = sumrramt;
    }

    public double getSumrramt() {
        return sumrramt;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setAvgprice(double avgprice) {
        this.avgprice = avgprice;
    }

    public double getAvgprice() {
        return avgprice;
    }

    public void setCostamt(double costamt) {
        this.costamt = costamt;
    }

    public double getCostamt() {
        return costamt;
    }

    public void setSumqty(double sumqty) {
        this.sumqty = sumqty;
    }

    public double getSumqty() {
        return sumqty;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpec() {
        return spec;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public double getSellprice() {
        return sellprice;
    }

    public void setGrossamt(double grossamt) {
        this.grossamt = grossamt;
    }

    public double getGrossamt() {
        return grossamt;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductname() {
        return productname;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setProductno(String productno) {
        this.productno = productno;
    }

    public String getProductno() {
        return productno;
    }

    public void setFreeamt(double freeamt) {
        this.freeamt = freeamt;
    }

    public double getFreeamt() {
        return freeamt;
    }
}
