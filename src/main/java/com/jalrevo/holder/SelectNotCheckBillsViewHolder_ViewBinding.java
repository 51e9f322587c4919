/*
 * Binds and releases the seven views of SelectNotCheckBillsViewHolder. The constructor looks up
 * each view in source by id, checks its class and writes it into the holder's public fields, and
 * unbind clears those fields and the stored target. A binding can be released only once, because a
 * second unbind throws.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SelectNotCheckBillsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where null marks the binding as already released.
   */
  private SelectNotCheckBillsViewHolder target;

  @UiThread
  public SelectNotCheckBillsViewHolder_ViewBinding(SelectNotCheckBillsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from source or the
    // view has another class.
    target.tvBillsDate = Utils.findRequiredViewAsType(source, R.id.tv_bills_date, "field 'tvBillsDate'", TextView.class);
    target.tvBillsPrice = Utils.findRequiredViewAsType(source, R.id.tv_bills_price, "field 'tvBillsPrice'", TextView.class);
    target.tvBillsClientName = Utils.findRequiredViewAsType(source, R.id.tv_bills_client_name, "field 'tvBillsClientName'", TextView.class);
    target.tvBillsNumber = Utils.findRequiredViewAsType(source, R.id.tv_bills_number, "field 'tvBillsNumber'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectNotCheckBillsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.tvBillsDate = null;
    target.tvBillsPrice = null;
    target.tvBillsClientName = null;
    target.tvBillsNumber = null;
    target.delete = null;
    target.tvStoreName = null;
    target.cl_root = null;
  }
}
