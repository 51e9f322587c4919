/*
 * Carries a position index with a ProductResultBean, both fixed at construction. Nothing here
 * checks the position against any list size.
 */
package com.jalrevo.event;

import com.jalrevo.module.ProductResultBean;

public class ModifyProductEvent extends BaseEvent {

    private int position;
    private ProductResultBean bean;

    public ModifyProductEvent(int position, ProductResultBean bean) {
        this.position = position;
        this.bean = bean;
    }

    public int getPosition() {
        return position;
    }

    public ProductResultBean getBean() {
        return bean;
    }
}
