/*
 * Holds a reply with a result code, a message and a payload whose type the caller picks through T:
 * the same shape as CouponRootDataBean, minus its id list.
 */
package com.jalrevo.retail.bean;

/**
 * 购物券查询返回(不带 otherdata)
 */
public class CouponRootDataBean2<T> {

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
