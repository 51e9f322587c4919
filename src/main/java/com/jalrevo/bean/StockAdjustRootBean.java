/*
 * Describes a response with an int retcode and a DataBean wrapper, and the StockAdjustBean list
 * sits two levels down, reached as getData().getData(). Either level stays null until it is set.
 */
package com.jalrevo.bean;

import java.util.List;

/**
 * 未审核的库存调整单
 */
public class StockAdjustRootBean {

    private int retcode;
    private DataBean data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set: nothing in this class creates the list.
         */
        private List<StockAdjustBean> data;

        public List<StockAdjustBean> getData() {
            return data;
        }

        public void setData(List<StockAdjustBean> data) {
            this.data = data;
        }
    }
}
