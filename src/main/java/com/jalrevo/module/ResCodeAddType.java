/*
 * Keeps only retcode and retmsg, so a caller of the add request learns whether it worked and the
 * message, but nothing about the category created.
 */
package com.jalrevo.module;

/**
 * Response of the add-category request.
 */
public class ResCodeAddType {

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
