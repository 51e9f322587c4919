/*
 * Works like Inner2Data, but the list sits in a field named data instead of list.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Data part of a RootInnerDataBean: the list.
 */
public class InnerData<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
