/*
 * Carries one ProductResultBean, fixed at construction because the class has no setter.
 */
package com.jalrevo.event;

import com.jalrevo.module.ProductResultBean;

public class AddProductEvent extends BaseEvent {

    private ProductResultBean bean;

    public AddProductEvent(ProductResultBean bean) {
        this.bean = bean;
    }

    public ProductResultBean getBean() {
        return bean;
    }
}
