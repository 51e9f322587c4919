/*
 * Uses the same status pair as the other responses, but data is an AddProductResultBean. A caller
 * reads the added product through getData(), which returns null if setData was never called.
 */
package com.jalrevo.module;

/**
 * Response of the add-product request.
 */
public class AddProductBean {

    private int retcode;
    private String retmsg;
    private AddProductResultBean data;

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

    public AddProductResultBean getData() {
        return data;
    }

    public void setData(AddProductResultBean data) {
        this.data = data;
    }
}
