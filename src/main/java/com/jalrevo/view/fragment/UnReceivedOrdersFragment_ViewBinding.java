/*
 * Binds an UnReceivedOrdersFragment to its layout by looking up the required RecyclerView
 * rv_orders into the fragment's field; unbind clears that field and the stored target, and throws
 * IllegalStateException if called a second time.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class UnReceivedOrdersFragment_ViewBinding implements Unbinder {
  private UnReceivedOrdersFragment target;

  public UnReceivedOrdersFragment_ViewBinding(UnReceivedOrdersFragment target, View source) {
    this.target = target;

    target.rv_orders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rv_orders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnReceivedOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_orders = null;
  }
}
