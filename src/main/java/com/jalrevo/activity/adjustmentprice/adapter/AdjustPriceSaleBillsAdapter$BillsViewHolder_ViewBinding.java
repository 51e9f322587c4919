/*
 * Connects the views of an AdjustPriceSaleBillsAdapter.BillsViewHolder to the row layout by
 * resource id, and releases them again in unbind.
 */
package com.jalrevo.activity.adjustmentprice.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AdjustPriceSaleBillsAdapter$BillsViewHolder_ViewBinding implements Unbinder {
  private AdjustPriceSaleBillsAdapter.BillsViewHolder target;

  /**
   * Each lookup throws, naming the field, if the id is absent from source or the view has another
   * type. The row layout must therefore contain all eight views with these types.
   */
  public AdjustPriceSaleBillsAdapter$BillsViewHolder_ViewBinding(
      AdjustPriceSaleBillsAdapter.BillsViewHolder target, View source) {
    this.target = target;

    target.tvBillsDate = Utils.findRequiredViewAsType(source, R.id.tv_bills_date, "field 'tvBillsDate'", TextView.class);
    target.tvBillsPrice = Utils.findRequiredViewAsType(source, R.id.tv_bills_price, "field 'tvBillsPrice'", TextView.class);
    target.tvBillsClientName = Utils.findRequiredViewAsType(source, R.id.tv_bills_client_name, "field 'tvBillsClientName'", TextView.class);
    target.tvBillsNumber = Utils.findRequiredViewAsType(source, R.id.tv_bills_number, "field 'tvBillsNumber'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tv_icon1 = Utils.findRequiredViewAsType(source, R.id.tv_icon1, "field 'tv_icon1'", TextView.class);
    target.tv_icon2 = Utils.findRequiredViewAsType(source, R.id.tv_icon2, "field 'tv_icon2'", TextView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AdjustPriceSaleBillsAdapter.BillsViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields, so nothing here
    // keeps the holder reachable.
    this.target = null;

    target.tvBillsDate = null;
    target.tvBillsPrice = null;
    target.tvBillsClientName = null;
    target.tvBillsNumber = null;
    target.tvStoreName = null;
    target.tv_icon1 = null;
    target.tv_icon2 = null;
    target.cl_root = null;
  }
}
