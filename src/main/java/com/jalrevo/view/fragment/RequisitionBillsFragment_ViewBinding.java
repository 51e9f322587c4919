/*
 * Binds RequisitionBillsFragment.rvWantProductApply to the RecyclerView with id
 * rv_want_product_apply in the source view, and clears it again on unbind.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RequisitionBillsFragment_ViewBinding implements Unbinder {
    private RequisitionBillsFragment target;

    public RequisitionBillsFragment_ViewBinding(RequisitionBillsFragment target, View source) {
        this.target = target;

        target.rvWantProductApply = Utils.findRequiredViewAsType(source, R.id.rv_want_product_apply, "field 'rvWantProductApply'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RequisitionBillsFragment target = this.target;
        // A second unbind throws, because target is set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWantProductApply = null;
    }
}
