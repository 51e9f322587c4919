/*
 * Status response for a bill audit. Its data is a DataBean with no fields, so the outcome is read
 * from retcode and retmsg alone.
 */
package com.jalrevo.module;

/**
 * Response of a bill audit request.
 */
public class CheckRootBean {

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
     * Declares no fields, so no values under data can be read through it.
     */
    public static class DataBean {
    }
}
