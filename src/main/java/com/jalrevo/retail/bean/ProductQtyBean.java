/*
 * Holds stock per colour and size as a list of entries, each carrying a single batchqty.
 */
package com.jalrevo.retail.bean;

import java.util.List;

/**
 * 商品各颜色尺码库存
 */
public class ProductQtyBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A double that reads 0 when never set, so a missing value looks the same as no stock.
         */
        private double batchqty;

        public double getBatchqty() {
            return batchqty;
        }

        public void setBatchqty(double batchqty) {
            this.batchqty = batchqty;
        }
    }
}
