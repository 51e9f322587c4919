/*
 * Wraps a settlement reply with a numeric return code, a message and a SettlementBillsBean
 * payload, each handed through unchanged by plain getters and setters.
 */
package com.jalrevo.module;

/**
 * Response of a settlement request.
 */
public class SettlementBillsRootBean {

    /**
     * Defaults to 0 when unset, indistinguishable from an explicit 0.
     */
    private int retcode;
    private String retmsg;
    /**
     * Null whenever no payload was filled in, so callers check it before use.
     */
    private SettlementBillsBean data;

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

    public SettlementBillsBean getData() {
        return data;
    }

    public void setData(SettlementBillsBean data) {
        this.data = data;
    }
}
