/*
 * Wraps a list of PromotionDetailBean lines in the same response envelope as the root beans, with
 * identifiers, a status code and message, request and response time strings and a run time. The
 * class only stores and returns these values.
 */
package com.jalrevo.module;

import java.util.List;

public class PromotionDetailListBean {

    private String uuid;
    private int sid;
    private String uri;
    private int spid;
    /**
     * retcode and runtime read 0 until set, so a missing code cannot be told apart from a code of
     * 0.
     */
    private int retcode;
    private String retmsg;
    private String requesttime;
    private String responsetime;
    /**
     * data is null until setData is called. getData() returns that same list, so a caller must
     * check for null, and any changes it makes show up here.
     */
    private List<PromotionDetailBean> data;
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

    public void setData(List<PromotionDetailBean> data) {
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

    public List<PromotionDetailBean> getData() {
        return data;
    }

    public int getRuntime() {
        return runtime;
    }

}
