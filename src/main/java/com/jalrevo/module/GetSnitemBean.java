/*
 * Unlike most responses here, data is the SnitemsBean list itself, with no wrapper. getData()
 * gives the items directly, or null if setData was never called.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of the serial number lookup.
 */
public class GetSnitemBean {

    private int retcode;
    private String retmsg;
    private List<SnitemsBean> data;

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

    public List<SnitemsBean> getData() {
        return data;
    }

    public void setData(List<SnitemsBean> data) {
        this.data = data;
    }
}
