/*
 * Differs from RootInner2DataBean only in wrapping InnerData of T, so the right class depends on
 * which key holds the list. A reader calls getData() and then the inner getter, checking each for
 * null.
 */
package com.jalrevo.module;

/**
 * Response envelope whose data holds the list under data.
 */
public class RootInnerDataBean<T> {

    private int retcode;
    private String retmsg;
    private InnerData<T> data;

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

    public InnerData<T> getData() {
        return data;
    }

    public void setData(InnerData<T> data) {
        this.data = data;
    }
}
