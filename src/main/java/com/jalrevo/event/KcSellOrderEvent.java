/*
 * Carries a list of ProductResultBean with a billno string; both can be replaced through setters
 * after construction.
 */
package com.jalrevo.event;

import com.jalrevo.module.ProductResultBean;

import java.util.List;

public class KcSellOrderEvent extends BaseEvent {

    private List<ProductResultBean> productBeans;
    private String billno;

    /**
     * Keeps the caller's list reference, so changes made to that list after the event is built
     * show through getProductBeans.
     */
    public KcSellOrderEvent(List<ProductResultBean> productBeans, String billno) {
        this.productBeans = productBeans;
        this.billno = billno;
    }

    public List<ProductResultBean> getProductBeans() {
        return productBeans;
    }

    public void setProductBeans(List<ProductResultBean> productBeans) {
        this.productBeans = productBeans;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }
}
