/*
 * Wraps the customer/supplier reply as retcode, retmsg and a List of SelectClientResultBean in
 * data. The list is null until set and may be empty, so a caller checks both.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of the customer/supplier list request.
 */
public class RootSelectClientBean {

    private int retcode;
    private String retmsg;
    private List<SelectClientResultBean> data;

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

    public List<SelectClientResultBean> getData() {
        return data;
    }

    public void setData(List<SelectClientResultBean> data) {
        this.data = data;
    }
}
