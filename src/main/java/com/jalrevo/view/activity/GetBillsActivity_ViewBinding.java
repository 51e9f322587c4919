/*
 * Connects GetBillsActivity's order-count and total text fields and its two lists to the layout,
 * and sends clicks on the back arrow and the confirm view to the activity's onViewClicked. Each
 * lookup throws when a required id is missing. unbind clears the four fields, removes both
 * listeners, and rejects a second call.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class GetBillsActivity_ViewBinding implements Unbinder {
  private GetBillsActivity target;

  /**
   * The two clicked views are held only so unbind can detach their listeners; the activity gets no
   * field for them and tells them apart in onViewClicked by id.
   */
  private View backImageViewView;

  private View confirmView;

  @UiThread
  public GetBillsActivity_ViewBinding(GetBillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBillsActivity_ViewBinding(final GetBillsActivity target, View source) {
    this.target = target;

    View view;
    target.ordersNumTextView = Utils.findRequiredViewAsType(source, R.id.ordersNumTextView, "field 'ordersNumTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.rv_bill_list = Utils.findRequiredViewAsType(source, R.id.rv_bill_list, "field 'rv_bill_list'", RecyclerView.class);
    target.rv_product_details = Utils.findRequiredViewAsType(source, R.id.rv_product_details, "field 'rv_product_details'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused here, so the back arrow had to be saved in its own field
    // before this reassignment.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBillsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersNumTextView = null;
    target.totalTextView = null;
    target.rv_bill_list = null;
    target.rv_product_details = null;

    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
