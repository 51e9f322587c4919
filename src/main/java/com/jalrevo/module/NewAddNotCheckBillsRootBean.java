/*
 * Wraps the save reply as retcode, retmsg and a NewAddNotCheckBillsBean in data. Data is null
 * until set, so a caller checks retcode and then data before reading the saved bill.
 */
package com.jalrevo.module;

/**
 * Response of a new bill save request.
 */
public class NewAddNotCheckBillsRootBean {

    private int retcode;
    private String retmsg;
    private NewAddNotCheckBillsBean data;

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

    public NewAddNotCheckBillsBean getData() {
        return data;
    }

    public void setData(NewAddNotCheckBillsBean data) {
        this.data = data;
    }
}
