/*
 * Holds the result code and message of a member-card spending-limit check, read and written only
 * through its accessors.
 */
package com.jalrevo.retail.bean;

/**
 * 会员卡限额消费校验
 */
public class SaleLimitCheckBean {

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
