/*
 * Holds one product line ready to upload: product id, quantities, prices, amount, sort position,
 * rate, remark and batch data. It only stores values; nothing here derives amt from qty and price
 * or checks the dates, so the caller fills every field consistently.
 */
package com.jalrevo.module;

/**
 * One product line of a wholesale bill as uploaded.
 */
public class WholeSaleProductBean {

    private String productid;
    /**
     * qty and presentqty are doubles, allowing fractional amounts, while orderedqty is an int.
     */
    private double qty;
    private double price;
    private double sellprice;
    /**
     * Stored as set; it is not recomputed when qty or price change, so updating either means
     * setting amt again.
     */
    private double amt;
    /**
     * Defaults to 0 for every new line unless set, so lines left unset share the same sort value.
     */
    private int isort;
    private int orderedqty;
    private double presentqty;
    private double rate;
    private String remark;
    private String batchno;
    /**
     * birthdate and validdate are plain Strings; no date format is enforced here.
     */
    private String birthdate;
    private String validdate;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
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

    public double getSellprice() {
        return sellprice;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public int getIsort() {
        return isort;
    }

    public void setIsort(int isort) {
        this.isort = isort;
    }

    public int getOrderedqty() {
        return orderedqty;
    }

    public void setOrderedqty(int orderedqty) {
        this.orderedqty = orderedqty;
    }

    public double getPresentqty() {
        return presentqty;
    }

    public void setPresentqty(double presentqty) {
        this.presentqty = presentqty;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBatchno() {
        return batchno;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }
}
