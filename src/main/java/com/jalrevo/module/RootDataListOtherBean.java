/*
 * Not generic: data is fixed to a List of MemberDataBean and otherdata to the nested
 * OtherdataBean, so it needs no type token when filled. The two parts are set separately and
 * either may be null.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response envelope of the member record list, with its totals.
 */
public class RootDataListOtherBean {

    private int retcode;
    private String retmsg;
    private List<MemberDataBean> data;
    private OtherdataBean otherdata;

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

    public List<MemberDataBean> getData() {
        return data;
    }

    public void setData(List<MemberDataBean> data) {
        this.data = data;
    }

    public OtherdataBean getOtherdata() {
        return otherdata;
    }

    public void setOtherdata(OtherdataBean otherdata) {
        this.otherdata = otherdata;
    }

    /**
     * Static, so it can be built without an outer instance.
     */
    public static class OtherdataBean {
    }
}
