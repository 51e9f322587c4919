/*
 * Stores one color entry as a LitePal model: extending LitePalSupport lets instances be saved to
 * and loaded from the app's SQLite database through LitePal, with fields mapped to columns. The
 * class itself only holds values.
 */
package com.jalrevo.module;

import org.litepal.crud.LitePalSupport;

public class ColorListBean extends LitePalSupport {

    /**
     * LitePal treats a field named id as the record's identity and assigns it when the row is
     * saved.
     */
    private int id;
    private String createtime;
    private String updatetime;
    private int spid;
    private String code;
    private String operid;
    private String opername;
    private String name;
    /**
     * Kept as a String separate from code; no format check is made here.
     */
    private String colorcode;
    private int status;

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

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getOperid() {
        return operid;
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

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
