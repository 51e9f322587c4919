/*
 * Holds a response whose data carries a list of NotCheckBillsBean; both levels start null and stay
 * so until set.
 */
package com.jalrevo.activity.purchaseorder.bean;

import java.util.List;
import com.jalrevo.module.NotCheckBillsBean;

/**
 * 未审核订货单
 */
public class NotCheckPurchaseOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<NotCheckBillsBean> list;

        public List<NotCheckBillsBean> getList() {
            return list;
        }

        /**
         * Stores the given list itself, so later changes to it show through getList.
         */
        public void setList(List<NotCheckBillsBean> list) {
            this.list = list;
        }
    }
}
