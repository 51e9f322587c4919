/*
 * Stores one key/value system setting per store as a LitePal model, so instances can be saved and
 * queried through LitePalSupport. The constructor sets all three text fields at once, and because
 * the fields are public they can also be changed directly, bypassing the setters.
 */
package com.jalrevo.module;

import org.litepal.crud.LitePalSupport;

public class SysParamsBean extends LitePalSupport {

    /**
     * storeid : 2
     * keyid : XT00002
     * keyvalue : 否
     */
    public String storeid;
    public String keyid;
    public String keyvalue;

    public SysParamsBean(String storeid, String keyid, String keyvalue) {
        this.storeid = storeid;
        this.keyid = keyid;
        this.keyvalue = keyvalue;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getKeyvalue() {
        return keyvalue;
    }

    public void setKeyvalue(String keyvalue) {
        this.keyvalue = keyvalue;
    }
}
