/*
 * Looks up the pay-way TextView in the inflated row by its id and stores it on the holder, so the
 * holder can use it; unbind later clears that reference.
 */
package com.jalrevo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class OtherWayPayAdapter$OtherWayPayViewHolder_ViewBinding implements Unbinder {
    private OtherWayPayAdapter.OtherWayPayViewHolder target;

    public OtherWayPayAdapter$OtherWayPayViewHolder_ViewBinding(OtherWayPayAdapter.OtherWayPayViewHolder target, View source) {
        this.target = target;

        target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    }

    @Override
    public void unbind() {
        OtherWayPayAdapter.OtherWayPayViewHolder target = this.target;
        // The first unbind sets target to null, so a second call finds nothing to clear and
        // throws; each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_pay_way = null;
    }
}
