/*
 * A member's purchase history as a list of DataBean lines, each with product name, barcode, unit,
 * image link, quantity, amount and bill date.
 */
package com.jalrevo.bean;

import java.util.List;

/**
 * 会员消费记录
 */
public class MemberRecordDataBean {

    /**
     * Stays null unless set, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String barcode;
        private String unit;
        private String imageurl;
        /**
         * qty and rramt are doubles, so fractional quantities such as 0.5 fit, and sums of rramt
         * carry floating-point rounding.
         */
        private double qty;
        private double rramt;
        /**
         * The bill date is kept as the string received. No parsing or format is enforced here.
         */
        private String billdate;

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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public double getRramt() {
            return rramt;
        }

        public void setRramt(double rramt) {
            this.rramt = rramt;
        }

        public String getBilldate() {
            return billdate;
        }

        public void setBilldate(String billdate) {
            this.billdate = billdate;
        }
    }
}
