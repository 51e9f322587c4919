/*
 * Carries a list of ProductResultBean and an add flag, both set in the constructor.
 */
package com.jalrevo.event;

import com.jalrevo.module.ProductResultBean;

import java.util.List;

public class CloseColorSizeEvent extends BaseEvent {
    private int type;
    private List<ProductResultBean> list;
    private boolean isAdd;

    /**
     * isAdd is a boxed Boolean unboxed into the primitive field, so passing null throws
     * NullPointerException here.
     */
    public CloseColorSizeEvent(List<ProductResultBean> list, Boolean isAdd) {
        this.list = list;
        this.isAdd = isAdd;
    }

    public List<ProductResultBean> getList() {
        return list;
    }

    public boolean getAdd() {
        return isAdd;
    }

    public int getType() {
        return type;
    }
}
