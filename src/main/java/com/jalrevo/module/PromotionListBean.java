/*
 * Holds a list of PromotionBean items plus nine scalar fields (two time strings, retcode, retmsg,
 * runtime, sid, spid, uri, uuid), each behind a plain getter and setter pair. Nothing validates,
 * converts or links the fields; each getter returns exactly what its setter last stored.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with null references
 * and zero ints until setters are called.
 */
public class PromotionListBean {

    /**
     * Stays null until setData runs, so readers should check for null as well as for an empty
     * list.
     */
    private List<PromotionBean> data;
    private String requesttime;
    private String responsetime;
    /**
     * A primitive int, so an unset code reads as 0 and can't be told apart from a code explicitly
     * set to 0.
     */
    private int retcode;
    private String retmsg;
    private int runtime;
    private int sid;
    private int spid;
    private String uri;
    private String uuid;

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getData.
     */
    public void setData(List<PromotionBean> data) {
        this.data = data;
    }
    /**
     * Returns the internal list itself, so a caller that modifies it changes this bean's contents.
     */
    public List<PromotionBean> getData() {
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
