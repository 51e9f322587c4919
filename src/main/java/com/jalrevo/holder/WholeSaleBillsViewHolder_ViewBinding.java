/*
 * Assigns the nine public view fields of a WholeSaleBillsViewHolder by resource id when
 * ButterKnife.bind runs in the holder's constructor, and nulls them again in unbind. Construction
 * is marked for the UI thread and needs the row view already inflated, and unbind is valid only
 * once.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.activity.wholesaleorder.view.CornerFlagView;

public class WholeSaleBillsViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this object fills; nulled first thing in unbind.
     */
    private WholeSaleBillsViewHolder target;

    @UiThread
    public WholeSaleBillsViewHolder_ViewBinding(WholeSaleBillsViewHolder target, View source) {
        this.target = target;

        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.customerTextView = Utils.findRequiredViewAsType(source, R.id.customerTextView, "field 'customerTextView'", TextView.class);
        target.amtTextView = Utils.findRequiredViewAsType(source, R.id.amtTextView, "field 'amtTextView'", TextView.class);
        target.employeeTextView = Utils.findRequiredViewAsType(source, R.id.employeeTextView, "field 'employeeTextView'", TextView.class);
        target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.orderNumberTextView, "field 'orderNumberTextView'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        // Uses findRequiredView with no type check because the field is a plain View; it still
        // throws if iv_back is absent.
        target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        // The field shares its name with its type; the lookup throws IllegalStateException if the
        // view under that id is not a CornerFlagView.
        target.CornerFlagView = Utils.findRequiredViewAsType(source, R.id.CornerFlagView, "field 'CornerFlagView'", CornerFlagView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WholeSaleBillsViewHolder target = this.target;
        // Guards against a repeated unbind, which would otherwise pass unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTextView = null;
        target.customerTextView = null;
        target.amtTextView = null;
        target.employeeTextView = null;
        target.orderNumberTextView = null;
        target.ivStatus = null;
        target.ivBack = null;
        target.tvStore = null;
        target.CornerFlagView = null;
    }
}
