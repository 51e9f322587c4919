/*
 * Fills the 18 view fields of a DetailProductViewHolder from a row view and clears them again. The
 * constructor finds each view by id under source and casts it to the field's type, stopping with
 * an exception at the first id that is missing or of the wrong type. unbind nulls all 18 fields,
 * and after the first call target is null, so unbind may run only once.
 */
package com.jalrevo.holder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class DetailProductViewHolder_ViewBinding implements Unbinder {
    private DetailProductViewHolder target;

    public DetailProductViewHolder_ViewBinding(DetailProductViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. The quoted field name appears in the IllegalStateException
        // thrown when the id is absent or the cast fails.
        target.productPicImageView = Utils.findRequiredViewAsType(source, R.id.productPicImageView, "field 'productPicImageView'", ImageView.class);
        target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
        target.barcodeTextView = Utils.findRequiredViewAsType(source, R.id.barcodeTextView, "field 'barcodeTextView'", TextView.class);
        // priceTextView is read from the id inputEditText, not from an id named after the field.
        // The layout must carry that id, and any TextView subclass there, EditText included,
        // passes the cast.
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'priceTextView'", TextView.class);
        target.discountPriceTextView = Utils.findRequiredViewAsType(source, R.id.discountPriceTextView, "field 'discountPriceTextView'", TextView.class);
        target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
        target.changPriceAndDiscountTextView = Utils.findRequiredViewAsType(source, R.id.changPriceAndDiscountTextView, "field 'changPriceAndDiscountTextView'", TextView.class);
        target.reduceImageView = Utils.findRequiredViewAsType(source, R.id.reduceImageView, "field 'reduceImageView'", ImageView.class);
        target.addImageView = Utils.findRequiredViewAsType(source, R.id.addImageView, "field 'addImageView'", ImageView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.deleteMarkImageView = Utils.findRequiredViewAsType(source, R.id.deleteMarkImageView, "field 'deleteMarkImageView'", ImageView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tv_presentation = Utils.findRequiredViewAsType(source, R.id.tv_presentation, "field 'tv_presentation'", TextView.class);
        target.tv_change_price = Utils.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tv_change_price'", TextView.class);
        target.tv_alter_num = Utils.findRequiredViewAsType(source, R.id.tv_alter_num, "field 'tv_alter_num'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        // cl must be a ConstraintLayout or a subclass; any other layout under that id fails the
        // cast.
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
    }

    @Override
    public void unbind() {
        DetailProductViewHolder target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the holder drop its references to the row's views. Reads after
        // this return null.
        target.productPicImageView = null;
        target.productNameTextView = null;
        target.barcodeTextView = null;
        target.priceTextView = null;
        target.discountPriceTextView = null;
        target.totalTextView = null;
        target.changPriceAndDiscountTextView = null;
        target.reduceImageView = null;
        target.addImageView = null;
        target.tv_num = null;
        target.deleteMarkImageView = null;
        target.ll_bottom = null;
        target.tv_presentation = null;
        target.tv_change_price = null;
        target.tv_alter_num = null;
        target.tv_delete = null;
        target.cl = null;
        target.iv_flag = null;
    }
}
