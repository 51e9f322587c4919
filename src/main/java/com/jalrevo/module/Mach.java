/*
 * Describes one persisted row: by extending LitePalSupport it gains LitePal's save, update and
 * delete calls, and LitePal maps each of its non-static int and String fields to a column of a
 * table named after the class. The getters and setters only read and write memory, so changes stay
 * local until a LitePal save or update runs.
 */
package com.jalrevo.module;

import org.litepal.crud.LitePalSupport;

public class Mach extends LitePalSupport {

    private int clienttype;
    /**
     * createtime, lasttime and updatetime are text columns, so ordering by them in a query
     * compares characters, which follows time order only when every value uses the same
     * zero-padded layout.
     */
    private String createtime;
    private String code;
    private String lastip;
    /**
     * vipcharge and vipmoney are also text columns, so totals over them need parsing in Java
     * rather than numeric sums.
     */
    private String vipcharge;
    private String vipmoney;
    private String datastart;
    private String operid;
    /**
     * spid, sid, stopflag and clienttype are ints that start at 0; LitePal's update skips fields
     * still at their Java default, so writing 0 into an existing row needs setToDefault with the
     * field name.
     */
    private int spid;
    private int sid;
    private String serialno;
    private int stopflag;
    private String lasttime;
    private String lastuser;
    private String opername;
    private String name;
    private String updbflag;
    /**
     * A field named id maps onto LitePal's own key column, so LitePal fills it from the row it
     * saves rather than treating it as ordinary data.
     */
    private int id;
    private String updatetime;

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public int getClienttype() {
        return clienttype;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setLastip(String lastip) {
        this.lastip = lastip;
    }

    public String getLastip() {
        return lastip;
    }

    public void setVipcharge(String vipcharge) {
        this.vipcharge = vipcharge;
    }

    public String getVipcharge() {
        return vipcharge;
    }

    public void setVipmoney(String vipmoney) {
        this.vipmoney = vipmoney;
    }

    public String getVipmoney() {
        return vipmoney;
    }

    public void setDatastart(String datastart) {
        this.datastart = datastart;
    }

    public String getDatastart() {
        return datastart;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getOperid() {
        return operid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setStopflag(int stopflag) {
        this.stopflag = stopflag;
    }

    public int getStopflag() {
        return stopflag;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLastuser(String lastuser) {
        this.lastuser = lastuser;
    }

    public String getLastuser() {
        return lastuser;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getOpername() {
        return opername;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setUpdbflag(String updbflag) {
        this.updbflag = updbflag;
    }

    public String getUpdbflag() {
        return updbflag;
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
}
