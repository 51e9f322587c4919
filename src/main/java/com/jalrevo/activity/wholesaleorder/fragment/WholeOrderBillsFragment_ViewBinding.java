/*
 * ButterKnife binding that finds the recycler by id in the inflated view and assigns it to the
 * fragment's field; unbind() clears that field again.
 */
package com.jalrevo.activity.wholesaleorder.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeOrderBillsFragment_ViewBinding implements Unbinder {
  private WholeOrderBillsFragment target;

  public WholeOrderBillsFragment_ViewBinding(WholeOrderBillsFragment target, View source) {
    this.target = target;

    target.rvWholeSaleBills = Utils.findRequiredViewAsType(source, R.id.rv_want_product_apply, "field 'rvWholeSaleBills'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WholeOrderBillsFragment target = this.target;
    // A second unbind() throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWholeSaleBills = null;
  }
}
