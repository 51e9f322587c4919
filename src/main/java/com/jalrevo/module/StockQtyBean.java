/*
 * Wraps the serial number stock check reply with a return code, a message and a list of DataBean
 * rows, each pairing a serial number with a product id. The accessors only store and return
 * values.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of the serial number stock check.
 */
public class StockQtyBean {

    private int retcode;
    private String retmsg;
    /**
     * Null when not filled; an empty list is a different state that a caller may need to handle
     * too.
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
     * Carries only serialno and productid. Unlike SnitemsBean it has no quantity or flags and does
     * not implement Serializable.
     */
    public static class DataBean {

        private String serialno;
        private String productid;

        public String getSerialno() {
            return serialno;
        }

        public void setSerialno(String serialno) {
            this.serialno = serialno;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }
    }
}
