/*
 * Looks up the four TextViews of a BusinessBillsViewHolder row by resource id, stores them in the
 * holder, and nulls them again on the single allowed unbind call.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class BusinessBillsViewHolder_ViewBinding implements Unbinder {
    private BusinessBillsViewHolder target;

    public BusinessBillsViewHolder_ViewBinding(BusinessBillsViewHolder target, View source) {
        this.target = target;

        target.billNo = Utils.findRequiredViewAsType(source, R.id.tv_billno, "field 'billNo'", TextView.class);
        target.grocersName = Utils.findRequiredViewAsType(source, R.id.tv_grocers_name, "field 'grocersName'", TextView.class);
        target.createMan = Utils.findRequiredViewAsType(source, R.id.tv_create_man, "field 'createMan'", TextView.class);
        // createIime is bound to tv_create_bill_time; each lookup throws when its id is absent or
        // does not name a TextView.
        target.createIime = Utils.findRequiredViewAsType(source, R.id.tv_create_bill_time, "field 'createIime'", TextView.class);
    }

    @Override
    public void unbind() {
        BusinessBillsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes a second unbind throw.
        this.target = null;

        target.billNo = null;
        target.grocersName = null;
        target.createMan = null;
        target.createIime = null;
    }
}
