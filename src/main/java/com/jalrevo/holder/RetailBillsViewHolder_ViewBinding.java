/*
 * Binds six TextViews of a RetailBillsViewHolder row from source and clears them in unbind. The
 * holder is stored in target in between. unbind throws when called after it has already cleared
 * the fields.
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
 * ButterKnife binding: fills RetailBillsViewHolder's 6 view fields by id, and clears them in
 * unbind.
 */
public class RetailBillsViewHolder_ViewBinding implements Unbinder {
  private RetailBillsViewHolder target;

  @UiThread
  public RetailBillsViewHolder_ViewBinding(RetailBillsViewHolder target, View source) {
    this.target = target;

    // Each call fails with an IllegalStateException naming the field if its id is missing from
    // source or is not a TextView.
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailBillsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets a second unbind hit the check above, and drops this object's
    // reference to the holder.
    this.target = null;

    target.tvBillNumber = null;
    target.tvHandlerName = null;
    target.tvDate = null;
    target.tvUnit = null;
    target.tvSpec = null;
    target.tvSalePrice = null;
  }
}
