/*
 * Wraps one ProductSaleDetaiListlBean payload in a response envelope. The envelope also carries
 * uuid, sid, uri and spid values, a status code and message, request and response time strings,
 * and a run time. The class only stores and returns these values.
 */
package com.jalrevo.module;

public class ProductSaleDetailRootBean {

    private String uuid;
    private int sid;
    private String uri;
    private int spid;
    /**
     * retcode and runtime are ints that read 0 until set, so an envelope whose code was never
     * filled in cannot be told apart from one that carried 0.
     */
    private int retcode;
    private String retmsg;
    private String requesttime;
    private String responsetime;
    /**
     * data stays null until setData is called, so a caller that goes straight to getData() must
     * check for null before reading the payload.
     */
    private ProductSaleDetaiListlBean data;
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

    public void setData(ProductSaleDetaiListlBean data) {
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

    public ProductSaleDetaiListlBean getData() {
        return data;
    }

    public int getRuntime() {
        return runtime;
    }

}
