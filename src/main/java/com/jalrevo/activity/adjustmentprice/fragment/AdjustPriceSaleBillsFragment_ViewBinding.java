/*
 * Binds the fragment's RecyclerView field to the view with id rv_want_product_apply and clears it
 * again on unbind; the target reference is dropped on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.jalrevo.activity.adjustmentprice.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AdjustPriceSaleBillsFragment_ViewBinding implements Unbinder {
  private AdjustPriceSaleBillsFragment target;

  public AdjustPriceSaleBillsFragment_ViewBinding(AdjustPriceSaleBillsFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.rvWholeSaleBills = Utils.findRequiredViewAsType(source, R.id.rv_want_product_apply, "field 'rvWholeSaleBills'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdjustPriceSaleBillsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWholeSaleBills = null;
  }
}
