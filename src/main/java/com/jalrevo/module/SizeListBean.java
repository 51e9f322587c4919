/*
 * Holds one row that LitePal can store and load, since the class extends LitePalSupport; each
 * private field maps to a column, and each getter returns the stored value unchanged.
 */
package com.jalrevo.module;

import org.litepal.crud.LitePalSupport;

/**
 * 计量单位的实体类
 */

public class SizeListBean extends LitePalSupport {
    /**
     * createtime and updatetime are kept as text, so no date parsing or ordering happens here.
     */
    private String createtime;//添加时间
    private String code;
    private String opername;//用户名
    private String name;//单位名称
    private String operid;
    /**
     * id, spid and status are ints defaulting to 0; with LitePal's update calls, a field set back
     * to 0 is skipped unless it is listed through setToDefault.
     */
    private int id;
    private String updatetime;
    private int spid;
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
