/*
 * Holds one PayFlowBean given at construction and returns it from getData; there is no setter.
 */
package com.jalrevo.event;

import com.jalrevo.entity.PayFlowBean;

public class NewRetailSaleEvent extends BaseEvent {

    private PayFlowBean data;

    public NewRetailSaleEvent (PayFlowBean data) {
        this.data = data;
    }

    public PayFlowBean getData () {
        return data;
    }
}
