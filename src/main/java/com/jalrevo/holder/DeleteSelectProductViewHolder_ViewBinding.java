/*
 * Fills the nine view fields of a DeleteSelectProductViewHolder from a row view and later releases
 * them. The constructor finds each view by id under source and casts it to the field's widget
 * type. unbind nulls the same nine fields, and target turns null after the first call, so unbind
 * may run only once.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class DeleteSelectProductViewHolder_ViewBinding implements Unbinder {
    private DeleteSelectProductViewHolder target;

    public DeleteSelectProductViewHolder_ViewBinding(DeleteSelectProductViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so the row layout must carry all nine ids with matching types.
        // Otherwise IllegalStateException names the quoted field, and the fields after it stay
        // unset.
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductBar = Utils.findRequiredViewAsType(source, R.id.tv_product_bar, "field 'tvProductBar'", TextView.class);
        target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
        target.tvProductSize = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tvProductSize'", TextView.class);
        target.tvProductRepertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_product_repertory_count, "field 'tvProductRepertoryCount'", TextView.class);
        target.tvProductSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_product_select_count, "field 'tvProductSelectCount'", TextView.class);
        target.tvProductColor = Utils.findRequiredViewAsType(source, R.id.tv_product_color, "field 'tvProductColor'", TextView.class);
    }

    @Override
    public void unbind() {
        DeleteSelectProductViewHolder target = this.target;
        // A repeat unbind throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every reference lets the row's views go without the holder keeping them. Later
        // reads of these fields return null.
        target.ivDelete = null;
        target.ivProductIcon = null;
        target.tvProductName = null;
        target.tvProductBar = null;
        target.tvProductType = null;
        target.tvProductSize = null;
        target.tvProductRepertoryCount = null;
        target.tvProductSelectCount = null;
        target.tvProductColor = null;
    }
}
