/*
 * Fills the 12 view fields of a FilterProductViewHolder from a row view and later releases them.
 * The constructor looks up each id under source and casts the view to the field's type, failing at
 * the first missing or mismatched one. unbind nulls all 12 fields once, and target becoming null
 * makes any second call throw.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class FilterProductViewHolder_ViewBinding implements Unbinder {
    private FilterProductViewHolder target;

    public FilterProductViewHolder_ViewBinding(FilterProductViewHolder target, View source) {
        this.target = target;

        // Every lookup is required. An absent id throws IllegalStateException naming the quoted
        // field, and the fields after it stay unset.
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductBar = Utils.findRequiredViewAsType(source, R.id.tv_product_bar, "field 'tvProductBar'", TextView.class);
        target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
        target.tvProductSize = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tvProductSize'", TextView.class);
        target.tvProductRepertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_product_repertory_count, "field 'tvProductRepertoryCount'", TextView.class);
        target.tvProductSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_product_select_count, "field 'tvProductSelectCount'", TextView.class);
        target.tvProductColor = Utils.findRequiredViewAsType(source, R.id.tv_product_color, "field 'tvProductColor'", TextView.class);
        // ll_bts must be a LinearLayout, and bt_delete and bt_update must be Buttons or
        // subclasses. Other widget types under those ids fail the cast and throw.
        target.ll_bts = Utils.findRequiredViewAsType(source, R.id.ll_bts, "field 'll_bts'", LinearLayout.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
        target.btUpdate = Utils.findRequiredViewAsType(source, R.id.bt_update, "field 'btUpdate'", Button.class);
    }

    @Override
    public void unbind() {
        FilterProductViewHolder target = this.target;
        // Rejects a repeat unbind, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 12 references so the holder no longer keeps the row's views. Later reads give
        // null.
        target.ivDelete = null;
        target.ivProductIcon = null;
        target.tvProductName = null;
        target.tvProductBar = null;
        target.tvProductType = null;
        target.tvProductSize = null;
        target.tvProductRepertoryCount = null;
        target.tvProductSelectCount = null;
        target.tvProductColor = null;
        target.ll_bts = null;
        target.btDelete = null;
        target.btUpdate = null;
    }
}
