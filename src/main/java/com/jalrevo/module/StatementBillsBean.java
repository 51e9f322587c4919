/*
 * Holds two lists of the same row type, data and list, each with its own accessor. The class never
 * copies one into the other, so a caller reads whichever one the filled object actually carries,
 * and the other may stay null. Each DataBean row is a flat record made of a bill number and date,
 * several name strings, an image URL and four double quantities or amounts.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Data of the statement bills response.
 */
public class StatementBillsBean {

    /**
     * Null unless filled, and independent of list below.
     */
    private List<DataBean> data;
    /**
     * Shares the DataBean row type with data but is stored and returned separately.
     */
    private List<DataBean> list;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * One statement row; every field is stored exactly as given, so amt is never computed from
     * price and qty here and may differ from their product.
     */
    public static class DataBean {

        private String billno;
        /**
         * billdate is kept as a raw String with no parsing, so any ordering by it is by text, not
         * by date.
         */
        private String billdate;
        private String custname;
        /**
         * custname and supname sit side by side; nothing here requires only one of them to be
         * filled in.
         */
        private String supname;
        private String salename;
        private String buyername;
        private String createname;
        /**
         * Quantities and amounts are doubles, so summing many rows can carry binary rounding
         * error; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double presentqty;
        private double price;
        private double amt;
        private double qty;
        /**
         * Null until set.
         */
        private String imageurl;

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getBilldate() {
            return billdate;
        }

        public void setBilldate(String billdate) {
            this.billdate = billdate;
        }

        public String getCustname() {
            return custname;
        }

        public void setCustname(String custname) {
            this.custname = custname;
        }

        public String getSupname() {
            return supname;
        }

        public void setSupname(String supname) {
            this.supname = supname;
        }

        public String getSalename() {
            return salename;
        }

        public void setSalename(String salename) {
            this.salename = salename;
        }

        public String getBuyername() {
            return buyername;
        }

        public void setBuyername(String buyername) {
            this.buyername = buyername;
        }

        public String getCreatename() {
            return createname;
        }

        public void setCreatename(String createname) {
            this.createname = createname;
        }

        public double getPresentqty() {
            return presentqty;
        }

        public void setPresentqty(double presentqty) {
            this.presentqty = presentqty;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getAmt() {
            return amt;
        }

        public void setAmt(double amt) {
            this.amt = amt;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }
    }
}
