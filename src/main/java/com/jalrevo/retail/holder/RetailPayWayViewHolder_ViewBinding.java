/*
 * Binds RetailPayWayViewHolder's pay name and pay amount texts and its view_line view from the
 * item view, and nulls them in unbind, which may run only once.
 */
package com.jalrevo.retail.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills RetailPayWayViewHolder's 3 view fields by id, and clears them in
 * unbind.
 */
public class RetailPayWayViewHolder_ViewBinding implements Unbinder {
  private RetailPayWayViewHolder target;

  @UiThread
  public RetailPayWayViewHolder_ViewBinding(RetailPayWayViewHolder target, View source) {
    this.target = target;

    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvPayAmt = Utils.findRequiredViewAsType(source, R.id.tv_pay_amt, "field 'tvPayAmt'", TextView.class);
    // Untyped lookup: the result is stored as a plain View, so any view class under view_line is
    // accepted and only a missing id throws.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailPayWayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayName = null;
    target.tvPayAmt = null;
    target.viewLine = null;
  }
}
