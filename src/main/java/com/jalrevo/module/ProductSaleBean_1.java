/*
 * A reduced product sales row with 16 fields: all of those in ProductSaleBean except saleqty,
 * saleamt, rtnqty, rtnamt and preq. The two classes share no parent or interface, so moving data
 * between them means copying each common field by hand. Values are stored as given through setters
 * and returned by getters, with nothing computed.
 */
package com.jalrevo.module;

public class ProductSaleBean_1{

    /**
     * Stored rather than derived, so it need not equal sumrramt divided by sumqty.
     */
    private double avgprice;
    private String productcode;
    private String productid;
    private double costamt;
    private double sellprice;
    /**
     * A double that defaults to 0.0 when unset.
     */
    private double sumqty;
    private String spec;
    private double grossamt;
    private String productname;
    private String typeid;
    /**
     * The only int field; every other number here is a double.
     */
    private int sid;
    private String unit;
    /**
     * A plain double, so adding many of these can drift; for example, 1.1 + 2.2 gives
     * 3.3000000000000003.
     */
    private double sumrramt;
    private String brand;
    private String productno;
    /**
     * Stored independently of grossamt and sumrramt; no relation among the amounts is enforced.
     */
    private double freeamt;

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
