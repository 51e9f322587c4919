/*
 * Holds a response whose data pairs a list of ProductResultBean lines with one LoginAccountBean as
 * info; every field starts null until its setter runs.
 */
package com.jalrevo.activity.purchaseorder.bean;

import java.util.List;
import com.jalrevo.module.LoginAccountBean;
import com.jalrevo.module.ProductResultBean;

/**
 * 订货单供应商/客户信息
 */
public class PurchaseSupDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ProductResultBean> detailList;
        private LoginAccountBean info;

        public List<ProductResultBean> getDetailList() {
            return detailList;
        }

        /**
         * Keeps the passed list reference rather than a copy, so getDetailList returns that same
         * list.
         */
        public void setDetailList(List<ProductResultBean> detailList) {
            this.detailList = detailList;
        }

        public LoginAccountBean getInfo() {
            return info;
        }

        public void setInfo(LoginAccountBean info) {
            this.info = info;
        }
    }
}
