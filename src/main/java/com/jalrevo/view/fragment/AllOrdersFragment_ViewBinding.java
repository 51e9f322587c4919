/*
 * Binds the RecyclerView with id rv_orders into AllOrdersFragment's rv_orders field and sets it
 * back to null on unbind, which throws IllegalStateException if called a second time.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AllOrdersFragment_ViewBinding implements Unbinder {
    private AllOrdersFragment target;

    public AllOrdersFragment_ViewBinding(AllOrdersFragment target, View source) {
        this.target = target;

        target.rv_orders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rv_orders'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllOrdersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_orders = null;
    }
}
