/*
 * Carries one coupon query reply: a result code and message, a payload whose type the caller picks
 * through T, and a separate list of string ids kept beside the payload.
 */
package com.jalrevo.retail.bean;

import java.util.List;

/**
 * 购物券查询返回，otherdata 为限用的商品或类别 id
 */
public class CouponRootDataBean<T> {

    private int retcode;
    private String retmsg;
    private T data;
    /**
     * Left null unless set, so a reply without the list yields null, not an empty list.
     */
    private List<String> otherdata;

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

    public List<String> getOtherdata() {
        return otherdata;
    }

    public void setOtherdata(List<String> otherdata) {
        this.otherdata = otherdata;
    }
}
