/*
 * Holds the login reply's retcode, retmsg, sid, spid and nested LoginData, and extends
 * LitePalSupport so LitePal can store it. The accessors only move values; getDataByDatabase alone
 * reads storage, and it returns the saved LoginData row rather than this object's data field.
 */
package com.jalrevo.module;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * Response of the login request, kept in LitePal.
 */
public class LoginBean extends LitePalSupport {

    private int retcode;
    private String retmsg;
    private int sid;
    private int spid;
    private LoginData data;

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

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    /**
     * The login data stored at the last login.
     */
    public LoginData getDataByDatabase() {
        // Returns the LoginData row with the lowest id, or null if none was saved. This
        // one-argument findFirst does not load the row's associated objects.
        return LitePal.findFirst(LoginData.class);
    }
}
