/*
 * Binds the four views of a BusinessBillsDetailViewHolder row by id in the constructor and clears
 * them in unbind, which throws if called after the target is already cleared.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class BusinessBillsDetailViewHolder_ViewBinding implements Unbinder {
    private BusinessBillsDetailViewHolder target;

    public BusinessBillsDetailViewHolder_ViewBinding(BusinessBillsDetailViewHolder target, View source) {
        this.target = target;

        // Field names differ from the ids: name reads tv_product_name and price reads tv_price.
        // Any missing id makes the bind fail.
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
        target.sellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'sellPrice'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    public void unbind() {
        BusinessBillsDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call throws.
        this.target = null;

        target.name = null;
        target.price = null;
        target.sellPrice = null;
        target.ivSelect = null;
    }
}
