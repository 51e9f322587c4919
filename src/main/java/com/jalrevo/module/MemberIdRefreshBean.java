/*
 * Carries only the new member's name to whoever handles the event; vipName stays null unless
 * setVipName is called.
 */
package com.jalrevo.module;

/**
 * Event: the member on the pay screen changed.
 */
public class MemberIdRefreshBean {

    private String vipName;

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
