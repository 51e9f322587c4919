/*
 * Response carrying shelf names, nested as retcode and retmsg at the top and data.list of ListBean
 * rows, each with only a countername.
 */
package com.jalrevo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 货架号列表
 */
public class CounterListBean {

    private int retcode;
    private String retmsg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper matching the nested data object. list stays null unless it is set, so callers must
     * check it before iterating.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The only Serializable type in this file, so a single row can be serialized without its
         * outer beans.
         */
        public static class ListBean implements Serializable {

            private String countername;

            public String getCountername() {
                return countername;
            }

            public void setCountername(String countername) {
                this.countername = countername;
            }
        }
    }
}
