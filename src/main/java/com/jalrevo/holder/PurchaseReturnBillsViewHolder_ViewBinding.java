/*
 * Wires the five text views of a PurchaseReturnBillsViewHolder to children of its item view and
 * later clears them; the constructor does every lookup, and unbind reverses them exactly once.
 */
package com.jalrevo.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PurchaseReturnBillsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the binding as spent.
   */
  private PurchaseReturnBillsViewHolder target;

  @UiThread
  public PurchaseReturnBillsViewHolder_ViewBinding(PurchaseReturnBillsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not a TextView, so a wrong layout fails at bind time.
    target.tvBillName = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tvBillName'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvGrocersName = Utils.findRequiredViewAsType(source, R.id.tv_grocers_name, "field 'tvGrocersName'", TextView.class);
    target.tvBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'tvBillMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseReturnBillsViewHolder target = this.target;
    // A second unbind call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to these views.
    target.tvBillName = null;
    target.tvHandlerName = null;
    target.tvDate = null;
    target.tvGrocersName = null;
    target.tvBillMoney = null;
  }
}
