/*
 * Connects a ClothingOrderViewHolder to the views of one list row and later releases them. The
 * constructor looks up 19 child views of source by resource id and assigns each one to a public
 * field of the holder. It fails at once if any id is absent or holds another widget type. unbind
 * nulls the same 19 fields, and the binding kept in target allows only one unbind per
 * construction.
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

public class ClothingOrderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is non-null from construction until the first unbind, which sets it
     * to null and so marks this binding as spent.
     */
    private ClothingOrderViewHolder target;

    public ClothingOrderViewHolder_ViewBinding(ClothingOrderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing under source or the view is not of the given class. A row layout lacking
        // tv_num, for example, fails on that line, and the fields after it stay unset.
        target.productPicImageView = Utils.findRequiredViewAsType(source, R.id.productPicImageView, "field 'productPicImageView'", ImageView.class);
        target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
        target.barcodeTextView = Utils.findRequiredViewAsType(source, R.id.barcodeTextView, "field 'barcodeTextView'", TextView.class);
        // Field names and ids differ in several places: singlePrice, discountPrice, totalPrice and
        // colorSize read the tv_ prefixed ids. Renaming a layout id means editing the matching
        // line here, not the field.
        target.singlePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'singlePrice'", TextView.class);
        target.discountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'discountPrice'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPrice'", TextView.class);
        target.changPriceAndDiscountTextView = Utils.findRequiredViewAsType(source, R.id.changPriceAndDiscountTextView, "field 'changPriceAndDiscountTextView'", TextView.class);
        target.reduceImageView = Utils.findRequiredViewAsType(source, R.id.reduceImageView, "field 'reduceImageView'", ImageView.class);
        target.addImageView = Utils.findRequiredViewAsType(source, R.id.addImageView, "field 'addImageView'", ImageView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.deleteMarkImageView = Utils.findRequiredViewAsType(source, R.id.deleteMarkImageView, "field 'deleteMarkImageView'", ImageView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tv_presentation = Utils.findRequiredViewAsType(source, R.id.tv_presentation, "field 'tv_presentation'", TextView.class);
        target.tv_change_price = Utils.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tv_change_price'", TextView.class);
        target.tv_alter_num = Utils.findRequiredViewAsType(source, R.id.tv_alter_num, "field 'tv_alter_num'", TextView.class);
        target.colorSize = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'colorSize'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        // cl must be a ConstraintLayout or a subclass of it, or the cast fails as above.
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
    }

    @Override
    public void unbind() {
        ClothingOrderViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views. Any code that
        // reads these fields after unbind gets null.
        target.productPicImageView = null;
        target.productNameTextView = null;
        target.barcodeTextView = null;
        target.singlePrice = null;
        target.discountPrice = null;
        target.totalPrice = null;
        target.changPriceAndDiscountTextView = null;
        target.reduceImageView = null;
        target.addImageView = null;
        target.tv_num = null;
        target.deleteMarkImageView = null;
        target.ll_bottom = null;
        target.tv_presentation = null;
        target.tv_change_price = null;
        target.tv_alter_num = null;
        target.colorSize = null;
        target.tv_delete = null;
        target.cl = null;
        target.iv_flag = null;
    }
}
