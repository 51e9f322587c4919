/*
 * Status response whose data is a string with the product still encoded. A caller must parse
 * getData() into a product object itself and must handle null first.
 */
package com.jalrevo.module;

/**
 * Response of the barcode library lookup; data is the product as a JSON string.
 */
public class CnProductRepertory {

    private int retcode;
    private String retmsg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
