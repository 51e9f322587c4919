/*
 * Binds the fragment's RecyclerView (id rv_want_product_apply) to rvWholeSaleBills when
 * constructed and clears it again in unbind. The fragment calls unbind from onDestroyView.
 */
package com.jalrevo.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PurchaseReturnBillsFragment_ViewBinding implements Unbinder {
  private PurchaseReturnBillsFragment target;

  @UiThread
  public PurchaseReturnBillsFragment_ViewBinding(PurchaseReturnBillsFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the layout has no view with this id.
    target.rvWholeSaleBills = Utils.findRequiredViewAsType(source, R.id.rv_want_product_apply, "field 'rvWholeSaleBills'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseReturnBillsFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWholeSaleBills = null;
  }
}
