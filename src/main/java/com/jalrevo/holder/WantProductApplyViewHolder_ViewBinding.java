/*
 * Fills the six public view fields of a WantProductApplyViewHolder from the row view by resource
 * id, and nulls them in unbind. ButterKnife.bind in the holder's constructor creates it, so each
 * lookup runs once per holder, and unbind can succeed only once.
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

public class WantProductApplyViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already released.
     */
    private WantProductApplyViewHolder target;

    @UiThread
    public WantProductApplyViewHolder_ViewBinding(WantProductApplyViewHolder target, View source) {
        this.target = target;

        target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
        target.tvApplyPeople = Utils.findRequiredViewAsType(source, R.id.tv_apply_people, "field 'tvApplyPeople'", TextView.class);
        target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
        target.tvProvideStore = Utils.findRequiredViewAsType(source, R.id.tv_provide_store, "field 'tvProvideStore'", TextView.class);
        // Asks for an ImageView under tv_status; any other view type there makes the lookup throw
        // IllegalStateException naming tvStatus.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", ImageView.class);
        target.tvApplyValid = Utils.findRequiredViewAsType(source, R.id.tv_apply_valid, "field 'tvApplyValid'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WantProductApplyViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's fields are null, so any later use of them by the adapter throws
        // NullPointerException.
        target.tvBillNumber = null;
        target.tvApplyPeople = null;
        target.tvApplyDate = null;
        target.tvProvideStore = null;
        target.tvStatus = null;
        target.tvApplyValid = null;
    }
}
