/*
 * A generic envelope whose data is an Inner2Data of T rather than T itself. A reader goes through
 * getData() and then that object's getter, checking for null at each step.
 */
package com.jalrevo.module;

/**
 * Response envelope whose data holds the list under list.
 */
public class RootInner2DataBean<T> {

    private int retcode;
    private String retmsg;
    private Inner2Data<T> data;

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

    public Inner2Data<T> getData() {
        return data;
    }

    public void setData(Inner2Data<T> data) {
        this.data = data;
    }
}
