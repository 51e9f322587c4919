/*
 * Subclass that adds nothing of its own. The constructor hands the context, list and type straight
 * to SelectProductEvelAdapter, so all layout and binding come from there.
 */
package com.jalrevo.adapter;

import android.content.Context;

import com.jalrevo.entity.ProductTypeTwoBean;

import java.util.List;

/**
 * The expanded category grid. It behaves like the collapsed row of SelectProductEvelAdapter, and
 * the two are kept in step through each other's setData.
 */
public class SelectProductEvelAdapter2 extends SelectProductEvelAdapter {

    public SelectProductEvelAdapter2(Context context, List<ProductTypeTwoBean> list, int type) {
        super(context, list, type);
    }
}
