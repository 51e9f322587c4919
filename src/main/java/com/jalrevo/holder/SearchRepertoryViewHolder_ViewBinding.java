/*
 * Attaches a SearchRepertoryViewHolder to the views under one row. The constructor resolves each
 * id below source into the holder's fields, and unbind later drops those references. The fields
 * hold views only between construction and the single permitted unbind call.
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
 * ButterKnife binding: fills SearchRepertoryViewHolder's 6 view fields by id, and clears them in
 * unbind.
 */
public class SearchRepertoryViewHolder_ViewBinding implements Unbinder {
  private SearchRepertoryViewHolder target;

  @UiThread
  public SearchRepertoryViewHolder_ViewBinding(SearchRepertoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text, when the id is absent
    // under source or the view is not a TextView, so a mismatched layout fails here at
    // construction.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // viewDivide is fetched without a type check, so any View under view_divide is accepted.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    target.tvProductBarcode = Utils.findRequiredViewAsType(source, R.id.tv_product_barcode, "field 'tvProductBarcode'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductRepertory = Utils.findRequiredViewAsType(source, R.id.tv_product_repertory, "field 'tvProductRepertory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRepertoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvProductName = null;
    target.viewDivide = null;
    target.tvProductBarcode = null;
    target.tvProductPrice = null;
    target.tvProductRepertory = null;
  }
}
