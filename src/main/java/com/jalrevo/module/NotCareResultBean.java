/*
 * Has no field for a data part, so a caller of this reply learns only the return code and the
 * message.
 */
package com.jalrevo.module;

/**
 * Response whose data is not read: only the code and message.
 */
public class NotCareResultBean {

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
