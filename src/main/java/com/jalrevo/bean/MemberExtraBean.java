/*
 * Describes one extra member attribute: its title, its text, its column, its modify and notnull
 * settings, and its sort order, status and column type. It extends the raw BaseBean, so
 * objectClone returns Object; every field is a String or an int, so nothing here keeps
 * serialization from succeeding.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

public class MemberExtraBean extends BaseBean {
    private String title;
    private String extratext;
    private String extracolumn;
    /**
     * modify and notnull are Strings rather than booleans, so callers must compare them as text.
     */
    private String modify;
    private String notnull;
    /**
     * isort, status and columntype read 0 when never set.
     */
    private int isort;
    private int status;
    private int columntype;

    public String getExtratext() {
        return extratext;
    }

    public void setExtratext(String extratext) {
        this.extratext = extratext;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtracolumn() {
        return extracolumn;
    }

    public void setExtracolumn(String extracolumn) {
        this.extracolumn = extracolumn;
    }

    public String getModify() {
        return modify;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    public String getNotnull() {
        return notnull;
    }

    public void setNotnull(String notnull) {
        this.notnull = notnull;
    }

    public int getIsort() {
        return isort;
    }

    public void setIsort(int isort) {
        this.isort = isort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getColumntype() {
        return columntype;
    }

    public void setColumntype(int columntype) {
        this.columntype = columntype;
    }
}
