/*
 * Wraps an order save reply with a numeric return code, a message and a NotCheckBillsBean payload.
 * Each field is reached through a plain getter and setter with no checks or derived values.
 */
package com.jalrevo.module;

/**
 * Response of an order save request.
 */
public class SaveBillsRootBean2 {

    /**
     * Defaults to 0 when unset, which cannot be told apart from a source that sent 0.
     */
    private int retcode;
    private String retmsg;
    /**
     * Stays null when no payload is filled in, so callers must check it before reading its fields.
     */
    private NotCheckBillsBean data;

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

    public NotCheckBillsBean getData() {
        return data;
    }

    public void setData(NotCheckBillsBean data) {
        this.data = data;
    }
}
