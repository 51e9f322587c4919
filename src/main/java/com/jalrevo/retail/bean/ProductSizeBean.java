/*
 * Holds a product's size variants, nested two levels deep. data holds a DataBean, whose
 * productSize7 list holds one ProductSize7Bean per size, with its name, selling price, pricing
 * type and stockout value. Reading a size means walking data and then productSize7, and either may
 * be null.
 */
package com.jalrevo.retail.bean;

import java.util.List;

/**
 * 商品多规格
 */
public class ProductSizeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ProductSize7Bean> productSize7;

        public List<ProductSize7Bean> getProductSize7() {
            return productSize7;
        }

        public void setProductSize7(List<ProductSize7Bean> productSize7) {
            this.productSize7 = productSize7;
        }

        /**
         * One size entry. sellprice and stockout are doubles that read 0 when never set, so an
         * entry with no price reads as price 0.
         */
        public static class ProductSize7Bean {

            private String sizename;
            private double sellprice;
            /**
             * An int that reads 0 when never set; no code here interprets its values.
             */
            private int pricingtype;
            private double stockout;

            public String getSizename() {
                return sizename;
            }

            public void setSizename(String sizename) {
                this.sizename = sizename;
            }

            public double getSellprice() {
                return sellprice;
            }

            public void setSellprice(double sellprice) {
                this.sellprice = sellprice;
            }

            public int getPricingtype() {
                return pricingtype;
            }

            public void setPricingtype(int pricingtype) {
                this.pricingtype = pricingtype;
            }

            public double getStockout() {
                return stockout;
            }

            public void setStockout(double stockout) {
                this.stockout = stockout;
            }
        }
    }
}
