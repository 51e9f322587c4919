/*
 * Wraps a bill detail reply whose data splits into a header and lines: DataBean.info is a
 * LoginAccountBean and DataBean.detailList is a list of ProductResultBean. A caller reads
 * getData() first and then each part, checking for null at each step.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of a bill detail request.
 */
public class ProductRootBean {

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
     * Static nested, so it can be built without a ProductRootBean. Nothing here ties the header in
     * info to the rows in detailList.
     */
    public static class DataBean {

        private LoginAccountBean info;
        private List<ProductResultBean> detailList;

        public LoginAccountBean getInfo() {
            return info;
        }

        public void setInfo(LoginAccountBean info) {
            this.info = info;
        }

        public List<ProductResultBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<ProductResultBean> detailList) {
            this.detailList = detailList;
        }
    }
}
