/*
 * Fills the eight view fields of StockTalkingNotCheckViewHolder from source when constructed and
 * sets them back to null in unbind. Each lookup checks both that the id exists and that the view
 * has the declared class. A layout change that renames or retypes a view therefore fails at bind
 * time.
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

public class StockTalkingNotCheckViewHolder_ViewBinding implements Unbinder {
  private StockTalkingNotCheckViewHolder target;

  @UiThread
  public StockTalkingNotCheckViewHolder_ViewBinding(StockTalkingNotCheckViewHolder target,
      View source) {
    this.target = target;

    target.tvBillName = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tvBillName'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvGrocersName = Utils.findRequiredViewAsType(source, R.id.tv_grocers_name, "field 'tvGrocersName'", TextView.class);
    target.tvBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'tvBillMoney'", TextView.class);
    // The view at cl_root must be a ConstraintLayout, to match the field's type.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockTalkingNotCheckViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind one-shot: a repeat call throws at the check above instead
    // of clearing the fields twice.
    this.target = null;

    target.tvBillName = null;
    target.tvHandlerName = null;
    target.tvDate = null;
    target.tvStore = null;
    target.tvGrocersName = null;
    target.tvBillMoney = null;
    target.clRoot = null;
    target.delete = null;
  }
}
