/*
 * Binds the queryRecyclerView field of WholeSaleQueryFragment to the RecyclerView with that id in
 * the given root, and unbind nulls it again. A second unbind throws IllegalStateException because
 * the first call clears target.
 */
package com.jalrevo.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSaleQueryFragment_ViewBinding implements Unbinder {
    private WholeSaleQueryFragment target;

    @UiThread
    public WholeSaleQueryFragment_ViewBinding(WholeSaleQueryFragment target, View source) {
        this.target = target;

        // Throws if the root lacks this id or the view found is not a RecyclerView.
        target.queryRecyclerView = Utils.findRequiredViewAsType(source, R.id.queryRecyclerView, "field 'queryRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WholeSaleQueryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.queryRecyclerView = null;
    }
}
