/*
 * Fills the seven view fields of a DeleteProductViewHolder from a row view and clears them again.
 * The constructor looks each view up by id under source and casts it to the field's type. unbind
 * nulls all seven once and throws if it is called again.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class DeleteProductViewHolder_ViewBinding implements Unbinder {
    private DeleteProductViewHolder target;

    public DeleteProductViewHolder_ViewBinding(DeleteProductViewHolder target, View source) {
        this.target = target;

        // Every lookup is required. A missing id throws before the later fields are assigned,
        // which leaves the holder only part filled.
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductBar = Utils.findRequiredViewAsType(source, R.id.tv_product_bar, "field 'tvProductBar'", TextView.class);
        target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
        target.tvProductSize = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tvProductSize'", TextView.class);
        target.tvProductRepertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_product_repertory_count, "field 'tvProductRepertoryCount'", TextView.class);
        // The cast is to EditText, so the view under tv_product_current_count must be an EditText.
        // A plain TextView there makes findRequiredViewAsType throw IllegalStateException naming
        // this field.
        target.tvProductCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_product_current_count, "field 'tvProductCurrentCount'", EditText.class);
    }

    @Override
    public void unbind() {
        DeleteProductViewHolder target = this.target;
        // Rejects a repeat unbind, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all seven references so the holder no longer points at the row's views.
        target.ivDelete = null;
        target.tvProductName = null;
        target.tvProductBar = null;
        target.tvProductType = null;
        target.tvProductSize = null;
        target.tvProductRepertoryCount = null;
        target.tvProductCurrentCount = null;
    }
}
