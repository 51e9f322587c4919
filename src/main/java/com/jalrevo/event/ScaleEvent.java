/*
 * Pairs a double weight with a ProductBean; both are fixed by the constructor and read back
 * through getWeight and getBean.
 */
package com.jalrevo.event;

import com.jalrevo.entity.ProductBean;

public class ScaleEvent extends BaseEvent {

    private double weight;

    private ProductBean bean;

    public ScaleEvent (double weight, ProductBean bean) {
        this.weight = weight;
        this.bean = bean;
    }

    public double getWeight () {
        return weight;
    }

    public ProductBean getBean () {
        return bean;
    }
}
