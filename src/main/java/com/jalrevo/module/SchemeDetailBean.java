/*
 * Holds the list of label schemes, where each entry reuses every field and accessor of
 * SchemeAllBean.InfoMember without adding any of its own.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Data of the label scheme list response.
 */
public class SchemeDetailBean {

    /**
     * Null until set, and a null list is a separate state from an empty one, so callers iterating
     * it need to handle both.
     */
    private List<SchemeBean> list;

    public List<SchemeBean> getList() {
        return list;
    }

    public void setList(List<SchemeBean> list) {
        this.list = list;
    }

    /**
     * One label scheme of the list: the scheme header of SchemeAllBean.
     */
    public static class SchemeBean extends SchemeAllBean.InfoMember {
    }
}
