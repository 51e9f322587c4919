/*
 * Binds the RecyclerView with id rv_orders to the rv_orders field of ReceivedOrdersFragment, and
 * unbind clears that field again. A second unbind throws IllegalStateException.
 */
package com.jalrevo.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ReceivedOrdersFragment_ViewBinding implements Unbinder {
  private ReceivedOrdersFragment target;

  @UiThread
  public ReceivedOrdersFragment_ViewBinding(ReceivedOrdersFragment target, View source) {
    this.target = target;

    // ButterKnife throws here if the layout lacks rv_orders.
    target.rv_orders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rv_orders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReceivedOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_orders = null;
  }
}
