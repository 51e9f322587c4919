/*
 * Binds the fragment's RecyclerView field to the view with id rv_want_product_apply, failing if it
 * is missing or of another type; unbind clears the field and throws when called twice.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PurchaseBillsFragment_ViewBinding implements Unbinder {
  private PurchaseBillsFragment target;

  public PurchaseBillsFragment_ViewBinding(PurchaseBillsFragment target, View source) {
    this.target = target;

    target.rvWholeSaleBills = Utils.findRequiredViewAsType(source, R.id.rv_want_product_apply, "field 'rvWholeSaleBills'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseBillsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWholeSaleBills = null;
  }
}
