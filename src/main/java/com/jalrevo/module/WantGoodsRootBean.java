/*
 * Same status pair as the other root beans, but here data is the list of ProductResultBean itself,
 * with no nested wrapper; it is null until set and retcode defaults to 0.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of the hot products / stock limit request.
 */
public class WantGoodsRootBean {

    private int retcode;
    private String retmsg;
    private List<ProductResultBean> data;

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

    public List<ProductResultBean> getData() {
        return data;
    }

    public void setData(List<ProductResultBean> data) {
        this.data = data;
    }
}
