/*
 * Looks up six TextViews, a root ConstraintLayout and a Button under source and stores them on a
 * PurchaseNotCheckBillsViewHolder, then clears them in unbind. The binding object exists only once
 * every lookup has passed, so construction must succeed fully before unbind is possible. unbind
 * works a single time, and a second call throws.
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

/**
 * Binds and clears the eight views of a PurchaseNotCheckBillsViewHolder, with the ids of its twin
 * StockTalkingNotCheckViewHolder. cl_root must be a ConstraintLayout and delete a Button.
 */
public class PurchaseNotCheckBillsViewHolder_ViewBinding implements Unbinder {
  private PurchaseNotCheckBillsViewHolder target;

  @UiThread
  public PurchaseNotCheckBillsViewHolder_ViewBinding(PurchaseNotCheckBillsViewHolder target,
      View source) {
    this.target = target;

    target.tvBillName = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tvBillName'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGrocersName = Utils.findRequiredViewAsType(source, R.id.tv_grocers_name, "field 'tvGrocersName'", TextView.class);
    target.tvBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'tvBillMoney'", TextView.class);
    // Unlike the six TextView ids, cl_root and delete carry other widget types. Swapping these
    // widgets in the layout means changing both the holder's field type and the class argument
    // here, or the type check throws.
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseNotCheckBillsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here keeps the IllegalStateException check effective for any repeated unbind
    // call.
    this.target = null;

    target.tvBillName = null;
    target.tvHandlerName = null;
    target.tvDate = null;
    target.tvStoreName = null;
    target.tvGrocersName = null;
    target.tvBillMoney = null;
    target.cl_root = null;
    target.delete = null;
  }
}
