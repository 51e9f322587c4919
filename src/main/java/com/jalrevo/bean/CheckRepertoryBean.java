/*
 * Holds a stock-check result: a single HtOverStockPerSale string plus a list of item rows. It
 * extends the raw BaseBean, so objectClone returns Object and callers must cast the copy back to
 * this type. The deep copy goes through the rows too, since RetlistBean is Serializable.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CheckRepertoryBean extends BaseBean {

    /**
     * The field, getter and setter keep this capitalised spelling together; renaming one alone
     * breaks the pairing.
     */
    private String HtOverStockPerSale;
    /**
     * RetlistBean is Serializable, so objectClone on this bean also copies the retlist items.
     */
    private List<RetlistBean> retlist;

    public String getHtOverStockPerSale() {
        return HtOverStockPerSale;
    }

    public void setHtOverStockPerSale(String HtOverStockPerSale) {
        this.HtOverStockPerSale = HtOverStockPerSale;
    }

    public List<RetlistBean> getRetlist() {
        return retlist;
    }

    public void setRetlist(List<RetlistBean> retlist) {
        this.retlist = retlist;
    }

    /**
     * One item row of the check. It must stay Serializable or objectClone on the outer bean fails
     * and returns null.
     */
    public static class RetlistBean implements Serializable {

        private String batchno;
        private String colorid;
        private String name;
        private String productid;
        private String sizeid;
        /**
         * qty, stockqty and presentqty are doubles, so fractional quantities fit, with binary
         * floating-point rounding.
         */
        private double qty;
        /**
         * spid is a primitive int, so it reads 0 when never set, while the String fields read
         * null.
         */
        private int spid;
        private double stockqty;
        private double presentqty;
        private String colorname;
        private String sizename;
        private String barcode;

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

        public String getBatchno() {
            return batchno;
        }

        public void setBatchno(String batchno) {
            this.batchno = batchno;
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

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getStockqty() {
            return stockqty;
        }

        public void setStockqty(double stockqty) {
            this.stockqty = stockqty;
        }

        public String getSizename() {
            return sizename;
        }

        public void setSizename(String sizename) {
            this.sizename = sizename;
        }

        public int getSpid() {
            return spid;
        }

        public void setSpid(int spid) {
            this.spid = spid;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public double getPresentqty() {
            return presentqty;
        }

        public void setPresentqty(double presentqty) {
            this.presentqty = presentqty;
        }
    }
}
