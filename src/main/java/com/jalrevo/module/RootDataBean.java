/*
 * A generic envelope whose data is of type T. Because of erasure, the class alone does not say
 * what T is, so code filling data from text must be given the full parameterized type, such as
 * RootDataBean<String>.
 */
package com.jalrevo.module;

/**
 * Response envelope: code, message and data.
 */
public class RootDataBean<T> {

    private int retcode;
    private String retmsg;
    private T data;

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
}
