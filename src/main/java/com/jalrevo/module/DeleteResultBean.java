/*
 * Status-only response with the same two fields as DeleteBillsBean; it carries nothing beyond
 * retcode and retmsg.
 */
package com.jalrevo.module;

/**
 * Response of a delete request.
 */
public class DeleteResultBean {

    private int retcode;
    private String retmsg;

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
}
