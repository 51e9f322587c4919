/*
 * Batch lookup response nested two levels deep: data holds a DataBeanX whose own data is the list
 * of batches. Each batch has a batch number, birthdate and validdate as text, stock on hand in
 * nowqty, and qty.
 */
package com.jalrevo.bean;

import java.util.List;

/**
 * 商品批次查询
 */
public class SelectBatchBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Reaching the batches takes getData().getData(), and either level can be null when not
         * set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String batchno;
            private String birthdate;
            private String validdate;
            /**
             * The explicit 0 matches the default. qty is a separate field, so a row can carry the
             * stock figure and another amount side by side.
             */
            private double nowqty = 0; //库存数量
            private double qty;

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

            public double getNowqty() {
                return nowqty;
            }

            public void setNowqty(double nowqty) {
                this.nowqty = nowqty;
            }

            public double getQty() {
                return qty;
            }

            public void setQty(double qty) {
                this.qty = qty;
            }
        }
    }
}
