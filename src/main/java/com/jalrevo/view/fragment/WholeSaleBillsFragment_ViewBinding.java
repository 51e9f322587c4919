/*
 * Finds each view that WholeSaleBillsFragment marks with @BindView in the given root and assigns
 * it straight to the matching field. unbind sets the same fields back to null.
 * Utils.findRequiredViewAsType throws when an id is absent or the view has another type, so a
 * layout must hold all six views.
 */
package com.jalrevo.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSaleBillsFragment_ViewBinding implements Unbinder {
    private WholeSaleBillsFragment target;

    @UiThread
    public WholeSaleBillsFragment_ViewBinding(WholeSaleBillsFragment target, View source) {
        this.target = target;

        // The quoted field text is used only in the error raised for a missing or mistyped view.
        target.tv_hjamt = Utils.findRequiredViewAsType(source, R.id.tv_hjamt, "field 'tv_hjamt'", TextView.class);
        target.tv_qkamt = Utils.findRequiredViewAsType(source, R.id.tv_qkamt, "field 'tv_qkamt'", TextView.class);
        target.tv_yjamt = Utils.findRequiredViewAsType(source, R.id.tv_yjamt, "field 'tv_yjamt'", TextView.class);
        target.tv_mfamt = Utils.findRequiredViewAsType(source, R.id.tv_mfamt, "field 'tv_mfamt'", TextView.class);
        target.rvWholeSaleBills = Utils.findRequiredViewAsType(source, R.id.rv_want_product_apply, "field 'rvWholeSaleBills'", RecyclerView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WholeSaleBillsFragment target = this.target;
        // target is cleared before the fields are nulled, so a second unbind on the same object
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_hjamt = null;
        target.tv_qkamt = null;
        target.tv_yjamt = null;
        target.tv_mfamt = null;
        target.rvWholeSaleBills = null;
        target.ll_bottom = null;
    }
}
