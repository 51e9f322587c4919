/*
 * Sets the nine TextView fields of a ProductSaleViewHolder from views under source and clears them
 * again in unbind. The constructor is marked for the UI thread. It completes only if every id is
 * present and holds a TextView. unbind then works once; a second call throws because target has
 * been nulled.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills ProductSaleViewHolder's 9 view fields by id, and clears them in
 * unbind. ProductSaleViewHolder carries no @BindView/@OnClick annotations, so the ids here come
 * from the R.id cases of its click handler and from its field names.
 */
public class ProductSaleViewHolder_ViewBinding implements Unbinder {
  private ProductSaleViewHolder target;

  @UiThread
  public ProductSaleViewHolder_ViewBinding(ProductSaleViewHolder target, View source) {
    this.target = target;

    // Worked case: if the layout lacked R.id.tv_refund_num, the fifth lookup would throw. The
    // first four fields would stay set and the last five would be left untouched.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_barcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tv_barcode'", TextView.class);
    target.tv_presentation_number = Utils.findRequiredViewAsType(source, R.id.tv_presentation_number, "field 'tv_presentation_number'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_refund_num = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tv_refund_num'", TextView.class);
    target.tv_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_sales_num = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tv_sales_num'", TextView.class);
    target.tv_sale_time = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tv_sale_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSaleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are nulled in the same order they were bound. A field added to the
    // constructor must be added here too, or the holder keeps that view.
    target.tv_product_name = null;
    target.tv_barcode = null;
    target.tv_presentation_number = null;
    target.tv_price = null;
    target.tv_refund_num = null;
    target.tv_refund_amount = null;
    target.tv_total_price = null;
    target.tv_sales_num = null;
    target.tv_sale_time = null;
  }
}
