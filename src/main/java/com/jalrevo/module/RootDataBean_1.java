/*
 * Like RootDataBean, but with a second payload: data is of type T and otherdata of type E, set and
 * read independently. Both type arguments are erased at runtime, so code filling it from text
 * needs the full parameterized type with both arguments.
 */
package com.jalrevo.module;

/**
 * Response envelope with two parts of data.
 */
public class RootDataBean_1<T, E> {

    private int retcode;
    private String retmsg;
    private T data;
    private E otherdata;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public E getOtherdata() {
        return otherdata;
    }

    public void setOtherdata(E otherdata) {
        this.otherdata = otherdata;
    }
}
