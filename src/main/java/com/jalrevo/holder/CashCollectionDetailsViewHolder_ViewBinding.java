/*
 * Resolves the six TextViews of a CashCollectionDetailsViewHolder row by resource id in the
 * constructor, writes each into the holder's public field of the same name, and clears them in
 * unbind.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class CashCollectionDetailsViewHolder_ViewBinding implements Unbinder {
    private CashCollectionDetailsViewHolder target;

    public CashCollectionDetailsViewHolder_ViewBinding(CashCollectionDetailsViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view that is not a TextView throws, and the
        // quoted field name appears in the exception message.
        target.tv_billno = Utils.findRequiredViewAsType(source, R.id.tv_billno, "field 'tv_billno'", TextView.class);
        target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TextView.class);
        target.tv_sales_person = Utils.findRequiredViewAsType(source, R.id.tv_sales_person, "field 'tv_sales_person'", TextView.class);
        target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
        target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
        target.tv_sale_time = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tv_sale_time'", TextView.class);
    }

    @Override
    public void unbind() {
        CashCollectionDetailsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields turns a second unbind into an IllegalStateException.
        this.target = null;

        target.tv_billno = null;
        target.tv_operator = null;
        target.tv_sales_person = null;
        target.tv_pay_way = null;
        target.tv_payment = null;
        target.tv_sale_time = null;
    }
}
