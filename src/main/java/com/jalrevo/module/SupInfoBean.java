/*
 * Wraps the supplier list reply with retcode and retmsg at the top and a DataBean whose list holds
 * SelectClientResultBean entries. Reaching the rows takes getData().getList(), either of which can
 * return null.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of the supplier list request.
 */
public class SupInfoBean {

    private int retcode;
    private String retmsg;
    /**
     * Null when no payload was filled in, so check it before reading the list.
     */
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
     * Has the same shape as StoreListRootBean.DataBean but lists SelectClientResultBean entries,
     * so supplier rows reuse the client result type.
     */
    public static class DataBean {

        /**
         * Null until set, which differs from an empty list.
         */
        private List<SelectClientResultBean> list;

        public List<SelectClientResultBean> getList() {
            return list;
        }

        public void setList(List<SelectClientResultBean> list) {
            this.list = list;
        }
    }
}
