/*
 * Wraps one ProductSaleListBean in the same response envelope used by the other root beans, with
 * identifiers, a status code and message, time strings and a run time. It only stores and returns
 * these values.
 */
package com.jalrevo.module;

public class ProductSaleRootBean {

    private String uuid;
    private int sid;
    private String uri;
    private int spid;
    /**
     * retcode reads 0 until setRetcode runs, so a missing code and a code of 0 look the same to a
     * caller.
     */
    private int retcode;
    private String retmsg;
    private String requesttime;
    private String responsetime;
    /**
     * Reaching the sale rows takes getData().getData(), and both levels can be null, one because
     * setData was never called and the other because the list bean's own setData was never called.
     * Each level needs a check.
     */
    private ProductSaleListBean data;
    private int runtime;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public void setRequesttime(String requesttime) {
        this.requesttime = requesttime;
    }

    public void setResponsetime(String responsetime) {
        this.responsetime = responsetime;
    }

    public void setData(ProductSaleListBean data) {
        this.data = data;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public String getUuid() {
        return uuid;
    }

    public int getSid() {
        return sid;
    }

    public String getUri() {
        return uri;
    }

    public int getSpid() {
        return spid;
    }

    public int getRetcode() {
        return retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public String getRequesttime() {
        return requesttime;
    }

    public String getResponsetime() {
        return responsetime;
    }

    public ProductSaleListBean getData() {
        return data;
    }

    public int getRuntime() {
        return runtime;
    }

}
