/*
 * Carries the same nine scalar fields as PromotionListBean, but its data list holds
 * PromotionStoreBean records, which extend LitePalSupport and so can be stored by LitePal once
 * taken out of this holder. The holder itself doesn't extend LitePalSupport, so it has no
 * persistence of its own; every getter returns exactly what its setter last stored.
 */
package com.jalrevo.module;

import java.util.List;

public class PromotionStoreRootBean {

    /**
     * Null until setData is called; keeping records in this list stores nothing, since only the
     * items themselves are LitePal entities.
     */
    private List<PromotionStoreBean> data;
    private String requesttime;
    private String responsetime;
    private int retcode;
    private String retmsg;
    private int runtime;
    private int sid;
    private int spid;
    private String uri;
    private String uuid;

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setData(List<PromotionStoreBean> data) {
        this.data = data;
    }

    /**
     * Returns that same list, so changes made through it affect this holder.
     */
    public List<PromotionStoreBean> getData() {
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

    /**
     * An int field, so an unset code reads as 0.
     */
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

    /**
     * A plain int; no unit or range is enforced.
     */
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
