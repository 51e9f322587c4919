/*
 * Finds the four views of a cash category row by id and stores them in the holder's public fields,
 * failing at bind time if any view is missing or has the wrong type. unbind nulls those fields and
 * drops the holder reference, so the views are no longer reachable through the holder. A second
 * unbind throws IllegalStateException, because the cleared target shows the bindings are already
 * gone.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class CashierCategoryAdapter$CashCategoryViewHolder_ViewBinding implements Unbinder {
    private CashierCategoryAdapter.CashCategoryViewHolder target;

    public CashierCategoryAdapter$CashCategoryViewHolder_ViewBinding(CashierCategoryAdapter.CashCategoryViewHolder target, View source) {
        this.target = target;

        // The description string is the field name that ButterKnife reports in its error when the
        // view is absent or not of the requested class.
        target.ll_item_cashier_category = Utils.findRequiredViewAsType(source, R.id.ll_item_cashier_category, "field 'll_item_cashier_category'", LinearLayout.class);
        target.tv_cashier_category = Utils.findRequiredViewAsType(source, R.id.tv_cashier_category, "field 'tv_cashier_category'", TextView.class);
        target.img_cashier_category = Utils.findRequiredViewAsType(source, R.id.img_cashier_category, "field 'img_cashier_category'", ImageView.class);
        target.rv_cash_collection = Utils.findRequiredViewAsType(source, R.id.rv_cash_collection, "field 'rv_cash_collection'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CashierCategoryAdapter.CashCategoryViewHolder target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_item_cashier_category = null;
        target.tv_cashier_category = null;
        target.img_cashier_category = null;
        target.rv_cash_collection = null;
    }
}
