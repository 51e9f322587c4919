/*
 * Holds a product's colour and size combinations as a list under data, each entry carrying its own
 * ids, names and quantity.
 */
package com.jalrevo.retail.bean;

import java.util.List;

/**
 * 商品颜色尺码
 */
public class GetColourSizeBean {

    /**
     * Null until set, so callers must handle both a null list and an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One colour and size pair with its quantity. Ids and names are independent strings, and
     * nothing here checks that a name belongs to its id.
     */
    public static class DataBean {

        private String colorid;
        private String colorname;
        private String sizeid;
        private String sizename;
        /**
         * A double, so fractional quantities are kept; it reads 0 when never set.
         */
        private double qty;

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

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }
    }
}
