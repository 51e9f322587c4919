/*
 * Looks up the name-code, unit price and total price texts under a HangBillsProductViewHolder's
 * item view and stores them in the holder; unbind nulls them and can run only once. No click
 * listeners are set, so the binding keeps only the holder.
 */
package com.jalrevo.retail.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills HangBillsProductViewHolder's 3 view fields by id, and clears them in
 * unbind.
 */
public class HangBillsProductViewHolder_ViewBinding implements Unbinder {
  private HangBillsProductViewHolder target;

  /**
   * Takes the item view as the root; each id must exist below it as a TextView, or
   * IllegalStateException is thrown.
   */
  @UiThread
  public HangBillsProductViewHolder_ViewBinding(HangBillsProductViewHolder target, View source) {
    this.target = target;

    target.tvNameCode = Utils.findRequiredViewAsType(source, R.id.tv_nameCode, "field 'tvNameCode'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangBillsProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameCode = null;
    target.tvUnitPrice = null;
    target.tvTotalPrice = null;
  }
}
