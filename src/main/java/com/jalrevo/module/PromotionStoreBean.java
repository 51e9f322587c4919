/*
 * Record of eight fields that LitePal can persist, because the class extends LitePalSupport; each
 * field is kept as given by its getter and setter, with no checks and no format enforced on the
 * time strings.
 */
package com.jalrevo.module;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport gives instances LitePal's save, update and delete methods, and the
 * fields map to columns of its table.
 */
public class PromotionStoreBean extends LitePalSupport {

    /**
     * createtime and updatetime are kept as text, so sorting or comparing them goes by characters,
     * not by time.
     */
    private String createtime;
    private String sbillid;
    private int setflag;
    private int id;
    private String updatetime;
    private String billflag;
    private int sid;
    /**
     * Like setflag and sid, an int that reads as 0 until set.
     */
    private int status;


    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public String getCreatetime() {
        return createtime;
    }

    public void setSbillid(String sbillid) {
        this.sbillid = sbillid;
    }
    public String getSbillid() {
        return sbillid;
    }

    public void setSetflag(int setflag) {
        this.setflag = setflag;
    }
    public int getSetflag() {
        return setflag;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
    public String getUpdatetime() {
        return updatetime;
    }

    public void setBillflag(String billflag) {
        this.billflag = billflag;
    }
    public String getBillflag() {
        return billflag;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
    public int getSid() {
        return sid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

}
