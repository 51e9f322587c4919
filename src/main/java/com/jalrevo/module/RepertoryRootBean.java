/*
 * Wraps the stock search reply with the product list two levels down: getData().getData() gives
 * the List of ProductResultBean. Each level may be null and needs a check. DataBeanX here is its
 * own class, distinct from the DataBeanX types of the bill list replies.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of the stock search request.
 */
public class RepertoryRootBean {

    private int retcode;
    private String retmsg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<ProductResultBean> data;

        public List<ProductResultBean> getData() {
            return data;
        }

        public void setData(List<ProductResultBean> data) {
            this.data = data;
        }
    }
}
