/*
 * Wraps the category list as retcode, retmsg and a flat List of PeopleCategoryBean in data. Any
 * tree has to be built by the reader from typeid1 and typeid2, and the list is null until set.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of the category list request.
 */
public class PeopleCategoryRootBean {

    private int retcode;
    private String retmsg;
    private List<PeopleCategoryBean> data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public List<PeopleCategoryBean> getData() {
        return data;
    }

    public void setData(List<PeopleCategoryBean> data) {
        this.data = data;
    }
}
