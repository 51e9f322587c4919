/*
 * A status pair plus a DataBean whose list holds one ListBean per detail row. A caller reaches the
 * rows through getData().getList() after checking both steps for null. Each row keeps the bill
 * number, five name strings, quantities, price, amount, time and image exactly as received, with
 * nothing computed or checked.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of the order statistics detail request.
 */
public class FindPurchasingOrderDetailBean {

    private int retcode;
    private String retmsg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper whose only field is the row list.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One detail row; every field is independent and none is derived from another.
         */
        public static class ListBean {

            private String billno;
            /**
             * custname, supname, salename, buyername and signname are five separate strings, and
             * any of them stays null if it was never set.
             */
            private String custname;
            private String supname;
            private String salename;
            private String buyername;
            private String signname;
            /**
             * presentqty is kept apart from qty as its own double.
             */
            private double presentqty;
            /**
             * amt is stored as given, not computed from price and qty. For a row with qty 3 and
             * price 2.5 it holds whatever was set, which need not be 7.5.
             */
            private double price;
            private double amt;
            private double qty;
            /**
             * createtime is a String, so sorting rows by it compares text. That matches time order
             * only if every value uses the same fixed-width format.
             */
            private String createtime;
            /**
             * imageurl is a plain string and is not checked to be a valid URL.
             */
            private String imageurl;

            public String getBillno() {
                return billno;
            }

            public void setBillno(String billno) {
                this.billno = billno;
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

            public String getSignname() {
                return signname;
            }

            public void setSignname(String signname) {
                this.signname = signname;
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

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }
        }
    }
}
