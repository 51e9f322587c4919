/*
 * Holds the ProductResultBean list passed in; getList returns that same list object, so later
 * changes to it show through.
 */
package com.jalrevo.event;

import com.jalrevo.module.ProductResultBean;

import java.util.List;

public class SelectBillCompleteEvent extends BaseEvent {

    private List<ProductResultBean> list;

    public SelectBillCompleteEvent(List<ProductResultBean> list) {
        this.list = list;
    }

    public List<ProductResultBean> getList() {
        return list;
    }

}
