/*
 * Stock returned for one product before settlement, keyed by productid together with batch, colour
 * and size ids and cscode, with the quantity on hand in qty.
 */
package com.jalrevo.bean;

/**
 * 结算前查询的商品库存(YzmSvr/saleproduct/proLoseStorage)
 */
public class RepertoryLeakProductBean {

    private String productid;
    private String batchno;
    private String colorid;
    private String sizeid;
    private String cscode;
    /**
     * A double that may be zero or fractional. Comparing it with a bill's quantity is left to the
     * caller.
     */
    private double qty;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getBatchno() {
        return batchno;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public String getColorid() {
        return colorid;
    }

    public void setColorid(String colorid) {
        this.colorid = colorid;
    }

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public String getCscode() {
        return cscode;
    }

    public void setCscode(String cscode) {
        this.cscode = cscode;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }
}
