/*
 * Mirrors CloseColorSizeEvent but holds a list of ProductBean instead of ProductResultBean.
 */
package com.jalrevo.event;

import com.jalrevo.entity.ProductBean;

import java.util.List;

public class NewCloseColorSizeEvent extends BaseEvent{

    private int type;
    private List<ProductBean> list;
    private boolean isAdd;

    /**
     * Passing null for isAdd throws NullPointerException when it is unboxed into the primitive
     * field.
     */
    public NewCloseColorSizeEvent(List<ProductBean> list, Boolean isAdd) {
        this.list = list;
        this.isAdd = isAdd;
    }

    public List<ProductBean> getList() {
        return list;
    }

    public boolean getAdd() {
        return isAdd;
    }

    public int getType() {
        return type;
    }
}
