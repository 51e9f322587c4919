/*
 * T fixes the element type of list, so one class serves every list of this shape.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Data part of a RootInner2DataBean: the list.
 */
public class Inner2Data<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
