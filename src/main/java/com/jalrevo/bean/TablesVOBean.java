/*
 * Pairs a table name with that table's rows; the wildcard list accepts rows of any bean type, so
 * readers must cast each element themselves.
 */
package com.jalrevo.bean;

import java.util.List;

/**
 * 按表上传的数据(YzmSvr/update/tablesupdate)
 */
public class TablesVOBean {

    private String tablename;
    private List<?> data;

    public String getTablename() {
        return tablename;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }
}
