/*
 * Carries the replacement ProductBean to subscribers. The reference is fixed at construction and
 * is null if the caller passes null.
 */
package com.jalrevo.event;

import com.jalrevo.entity.ProductBean;

/**
 * The cashier asked to swap this sale row for another product.
 */
public class SwitchGoodEvent extends BaseEvent {

    private ProductBean productBean;

    public SwitchGoodEvent(ProductBean productBean) {
        this.productBean = productBean;
    }

    public ProductBean getProductBean() {
        return productBean;
    }
}
