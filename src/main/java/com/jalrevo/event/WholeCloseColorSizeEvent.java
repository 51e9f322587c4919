/*
 * Holds a ProductResultBean list, an add flag, a double count and an int type, each set once by
 * the constructor.
 */
package com.jalrevo.event;

import com.jalrevo.module.ProductResultBean;

import java.util.List;

public class WholeCloseColorSizeEvent extends BaseEvent {

    private List<ProductResultBean> list;
    private boolean isAdd;
    private double count;
    private int type;

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public WholeCloseColorSizeEvent (List<ProductResultBean> list, Boolean isAdd, double count, int type) {
        this.list = list;
        this.isAdd = isAdd;
        this.count = count;
        this.type = type;
    }

    public List<ProductResultBean> getList () {
        return list;
    }

    public boolean getAdd () {
        return isAdd;
    }

    public double getCount () {
        return count;
    }

    public int getType () {
        return type;
    }
}
