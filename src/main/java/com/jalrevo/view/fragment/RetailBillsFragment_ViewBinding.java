/*
 * Binds RetailBillsFragment.rvRetailBills to the view with id rv_want_product_apply, the same id
 * the requisition tab uses, and sets it to null on unbind.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RetailBillsFragment_ViewBinding implements Unbinder {
    private RetailBillsFragment target;

    public RetailBillsFragment_ViewBinding(RetailBillsFragment target, View source) {
        this.target = target;

        target.rvRetailBills = Utils.findRequiredViewAsType(source, R.id.rv_want_product_apply, "field 'rvRetailBills'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RetailBillsFragment target = this.target;
        // Clearing target first means a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRetailBills = null;
    }
}
