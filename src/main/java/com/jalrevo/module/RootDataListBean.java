/*
 * An envelope whose data is a List of T. The list is null until set and may be empty, and erasure
 * means the element type must be supplied in full when the object is filled from text.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response envelope whose data is a list.
 */
public class RootDataListBean<T> {

    private int retcode;
    private String retmsg;
    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
