/*
 * Plain holder for the add-customer response: a return code and message, with the created customer
 * as a SelectClientResultBean in data. No check on retcode is made here, so callers decide whether
 * data can be used.
 */
package com.jalrevo.bean;

import com.jalrevo.module.SelectClientResultBean;

/**
 * 新增客户(cust/custinfo/add)的返回
 */
public class AddClientBean {

    private int retcode;
    private String retmsg;
    private SelectClientResultBean data;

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

    public SelectClientResultBean getData() {
        return data;
    }

    public void setData(SelectClientResultBean data) {
        this.data = data;
    }
}
