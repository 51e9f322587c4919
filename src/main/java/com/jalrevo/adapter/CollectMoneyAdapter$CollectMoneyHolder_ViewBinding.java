/*
 * Connects the view fields of a CollectMoneyAdapter row holder to the views in its inflated
 * layout, and later releases them. The constructor looks up each view by id in the given source
 * view and assigns it to the holder, and unbind sets every one of those fields back to null. A
 * binding can be released once: after unbind the stored target is null, so a second call throws.
 */
package com.jalrevo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class CollectMoneyAdapter$CollectMoneyHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private CollectMoneyAdapter.CollectMoneyHolder target;

    public CollectMoneyAdapter$CollectMoneyHolder_ViewBinding(CollectMoneyAdapter.CollectMoneyHolder target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated class; the quoted field name only appears in
        // the error Butter Knife raises when the id is absent or the type differs.
        target.productPicImageView = Utils.findRequiredViewAsType(source, R.id.productPicImageView, "field 'productPicImageView'", ImageView.class);
        target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
        target.barcodeTextView = Utils.findRequiredViewAsType(source, R.id.barcodeTextView, "field 'barcodeTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'priceTextView'", TextView.class);
        target.discountPriceTextView = Utils.findRequiredViewAsType(source, R.id.discountPriceTextView, "field 'discountPriceTextView'", TextView.class);
        target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
        target.changPriceAndDiscountTextView = Utils.findRequiredViewAsType(source, R.id.changPriceAndDiscountTextView, "field 'changPriceAndDiscountTextView'", TextView.class);
        target.reduceImageView = Utils.findRequiredViewAsType(source, R.id.reduceImageView, "field 'reduceImageView'", ImageView.class);
        target.addImageView = Utils.findRequiredViewAsType(source, R.id.addImageView, "field 'addImageView'", ImageView.class);
        target.numTextView = Utils.findRequiredViewAsType(source, R.id.numTextView, "field 'numTextView'", TextView.class);
        target.deleteMarkImageView = Utils.findRequiredViewAsType(source, R.id.deleteMarkImageView, "field 'deleteMarkImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CollectMoneyAdapter.CollectMoneyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind call hits the check above.
        this.target = null;

        // Dropping the view references keeps the holder from pointing at views of a layout that is
        // no longer in use.
        target.productPicImageView = null;
        target.productNameTextView = null;
        target.barcodeTextView = null;
        target.priceTextView = null;
        target.discountPriceTextView = null;
        target.totalTextView = null;
        target.changPriceAndDiscountTextView = null;
        target.reduceImageView = null;
        target.addImageView = null;
        target.numTextView = null;
        target.deleteMarkImageView = null;
    }
}
