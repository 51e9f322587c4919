/*
 * Extends BaseBean with a single store-entry time, kept as an unparsed string behind a plain
 * getter and setter.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

public class VipIntoStoreRecordBean extends BaseBean {

    private String shoottime;//入店时间

    public String getShoottime() {
        return shoottime;
    }

    public void setShoottime(String shoottime) {
        this.shoottime = shoottime;
    }
}
