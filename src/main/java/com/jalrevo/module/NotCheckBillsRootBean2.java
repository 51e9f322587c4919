/*
 * Has the same two-level shape as NotCheckBillsRootBean, with the list of NotCheckBillsBean under
 * data.data; both levels need a null check before reading.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of an order list request.
 */
public class NotCheckBillsRootBean2 {

    private int retcode;
    private String retmsg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * A separate class from NotCheckBillsRootBean.DataBeanX despite identical fields, so one
     * cannot be assigned to the other. It is static so it can be built on its own.
     */
    public static class DataBeanX {

        private List<NotCheckBillsBean> data;

        public List<NotCheckBillsBean> getData() {
            return data;
        }

        public void setData(List<NotCheckBillsBean> data) {
            this.data = data;
        }
    }
}
