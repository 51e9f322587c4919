/*
 * Wraps a product search reply with a numeric return code, a message and a ProductResultBean
 * payload, all passed through unchanged by plain accessors.
 */
package com.jalrevo.module;

/**
 * Response of a product search.
 */
public class SearchProductRootBean {

    /**
     * Defaults to 0 when unset, the same value an explicit 0 would give.
     */
    private int retcode;
    private String retmsg;
    /**
     * Null when nothing fills it, so reading the search result needs a null check first.
     */
    private ProductResultBean data;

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

    public ProductResultBean getData() {
        return data;
    }

    public void setData(ProductResultBean data) {
        this.data = data;
    }
}
