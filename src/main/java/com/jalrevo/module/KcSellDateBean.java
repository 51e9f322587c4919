/*
 * A status pair plus data, a list of DataBean rows with no wrapper object between them. Each row
 * describes one product by id, name, barcode, size, unit, price, quantity and amount, plus an int
 * bindflag and a second set of strings under the ypf prefix. The class holds these values as
 * received and derives none of them.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of the stock/sale product binding list.
 */
public class KcSellDateBean {

    private int retcode;
    private String retmsg;
    /**
     * The rows come straight from getData(), with no getList() step as in the wrapped responses.
     * It returns null if setData was never called.
     */
    private List<DataBean> data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row; every field is independent and is set only through its setter.
     */
    public static class DataBean {

        private String productid;
        private String name;
        private String barcode;
        private String size;
        private String unit;
        /**
         * price, qty and amt are three separate doubles. amt is never recomputed, so with price
         * 4.0 and qty 2 it holds whatever was set, not necessarily 8.0.
         */
        private double price;
        private double qty;
        private double amt;
        /**
         * bindflag is a plain int, so any value set is kept; the class does not limit it to
         * particular values.
         */
        private int bindflag;
        /**
         * The ypf fields are all strings, ids included, and no code ties them to productid,
         * barcode or size above. A row can hold one set of values without the other.
         */
        private String ypfunitid;
        private String ypfunitname;
        private String ypfname;
        private String ypfgroupspecid;
        private String ypfproductid;
        private String ypfbarcode;
        private String ypfspec;

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public double getAmt() {
            return amt;
        }

        public void setAmt(double amt) {
            this.amt = amt;
        }

        public int getBindflag() {
            return bindflag;
        }

        public void setBindflag(int bindflag) {
            this.bindflag = bindflag;
        }

        public String getYpfunitid() {
            return ypfunitid;
        }

        public void setYpfunitid(String ypfunitid) {
            this.ypfunitid = ypfunitid;
        }

        public String getYpfunitname() {
            return ypfunitname;
        }

        public void setYpfunitname(String ypfunitname) {
            this.ypfunitname = ypfunitname;
        }

        public String getYpfname() {
            return ypfname;
        }

        public void setYpfname(String ypfname) {
            this.ypfname = ypfname;
        }

        public String getYpfgroupspecid() {
            return ypfgroupspecid;
        }

        public void setYpfgroupspecid(String ypfgroupspecid) {
            this.ypfgroupspecid = ypfgroupspecid;
        }

        public String getYpfproductid() {
            return ypfproductid;
        }

        public void setYpfproductid(String ypfproductid) {
            this.ypfproductid = ypfproductid;
        }

        public String getYpfbarcode() {
            return ypfbarcode;
        }

        public void setYpfbarcode(String ypfbarcode) {
            this.ypfbarcode = ypfbarcode;
        }

        public String getYpfspec() {
            return ypfspec;
        }

        public void setYpfspec(String ypfspec) {
            this.ypfspec = ypfspec;
        }
    }
}
