/*
 * Top-level wrapper for a product list response. It holds request and response times as strings, a
 * return code and message, runtime, sid, spid, uri, uuid, and a list of ProductDataBean records in
 * data. All fields are plain stored values, and nothing here checks retcode or fills data.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Explain: 商品本地化的最顶层模型
 */
public class ProductBean {

    private String requesttime;
    private String responsetime;
    /**
     * An int that defaults to 0 when unset; the class does not interpret it, so callers decide
     * what a given code means.
     */
    private int retcode;
    private String retmsg;
    private int runtime;
    private int sid;
    private int spid;
    private String uri;
    private String uuid;
    /**
     * Null until setData runs; the getter hands back the same list object, so changes made through
     * it show up in this bean.
     */
    private List<ProductDataBean> data;

    public void setData(List<ProductDataBean> data) {
        this.data = data;
    }

    public List<ProductDataBean> getData() {
        return data;
    }

    public void setRequesttime(String requesttime) {
        this.requesttime = requesttime;
    }

    public String getRequesttime() {
        return requesttime;
    }

    public void setResponsetime(String responsetime) {
        this.responsetime = responsetime;
    }

    public String getResponsetime() {
        return responsetime;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public int getRuntime() {
        return runtime;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
