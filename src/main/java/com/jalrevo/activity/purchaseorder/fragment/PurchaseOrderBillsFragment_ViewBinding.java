/*
 * Binds PurchaseOrderBillsFragment's rvWholeSaleBills to the view with id rv_want_product_apply,
 * failing at construction if that view is missing, and nulls the field on unbind. target is
 * cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.jalrevo.activity.purchaseorder.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PurchaseOrderBillsFragment_ViewBinding implements Unbinder {
  private PurchaseOrderBillsFragment target;

  public PurchaseOrderBillsFragment_ViewBinding(PurchaseOrderBillsFragment target, View source) {
    this.target = target;

    target.rvWholeSaleBills = Utils.findRequiredViewAsType(source, R.id.rv_want_product_apply, "field 'rvWholeSaleBills'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderBillsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWholeSaleBills = null;
  }
}
