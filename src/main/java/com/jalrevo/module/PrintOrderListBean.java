/*
 * Holds only the list of PrintOrderBean, with no retcode or retmsg, so another object must carry
 * the reply's code and message.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Data of the business documents list response.
 */
public class PrintOrderListBean {

    private List<PrintOrderBean> list;

    public List<PrintOrderBean> getList() {
        return list;
    }

    public void setList(List<PrintOrderBean> list) {
        this.list = list;
    }
}
