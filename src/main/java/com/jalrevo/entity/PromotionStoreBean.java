/*
 * Carries one promotion-store record as a plain mutable bean: the six-argument constructor or the
 * setters store values unchanged and the getters return them, with no checks or derived state. The
 * no-argument constructor leaves id and both Strings null and the three ints 0.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

public class PromotionStoreBean extends BaseBean {

    /**
     * Boxed and nullable, unlike the int fields, so a missing id stays null rather than becoming
     * 0.
     */
    private Long id;
    private int spid;
    private int sid;
    private String sbillid;
    private int setflag;
    private String billflag;

    public PromotionStoreBean(Long id, int spid, int sid, String sbillid, int setflag, String billflag) {
        this.id = id;
        this.spid = spid;
        this.sid = sid;
        this.sbillid = sbillid;
        this.setflag = setflag;
        this.billflag = billflag;
    }

    public PromotionStoreBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getSbillid() {
        return sbillid;
    }

    public void setSbillid(String sbillid) {
        this.sbillid = sbillid;
    }

    public int getSetflag() {
        return setflag;
    }

    public void setSetflag(int setflag) {
        this.setflag = setflag;
    }

    public String getBillflag() {
        return billflag;
    }

    public void setBillflag(String billflag) {
        this.billflag = billflag;
    }
}
