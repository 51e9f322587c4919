/*
 * Holds one ProductBean given at construction and exposes it read-only through getBean.
 */
package com.jalrevo.event;

import com.jalrevo.entity.ProductBean;

public class PreLabelPrintEvent extends BaseEvent{

    private ProductBean bean;

    public PreLabelPrintEvent (ProductBean bean) {
        this.bean = bean;
    }

    public ProductBean getBean () {
        return bean;
    }
}
