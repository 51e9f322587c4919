/*
 * Connects the six view fields of WholeSaleOrderActivity to their layout views and clears them
 * again. Binding has to follow setContentView, and unbind may run only once.
 */
package com.jalrevo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSaleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind clears it.
   */
  private WholeSaleOrderActivity target;

  @UiThread
  public WholeSaleOrderActivity_ViewBinding(WholeSaleOrderActivity target) {
    // With no explicit root, each lookup searches the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSaleOrderActivity_ViewBinding(WholeSaleOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout missing one
    // of these views fails at bind time with the field name in the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rvSelectNotCheckBills = Utils.findRequiredViewAsType(source, R.id.rv_select_not_check_bills, "field 'rvSelectNotCheckBills'", RecyclerView.class);
    target.btOpenNewBills = Utils.findRequiredViewAsType(source, R.id.bt_open_new_bills, "field 'btOpenNewBills'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeSaleOrderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rvSelectNotCheckBills = null;
    target.btOpenNewBills = null;
  }
}
