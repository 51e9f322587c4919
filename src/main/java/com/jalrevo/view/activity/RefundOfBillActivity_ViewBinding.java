/*
 * Stores the bill list's RecyclerView and search field in the activity's fields. It also attaches
 * debounced click listeners on the back, right-action and search views, each forwarding to
 * onViewClicked. Those three views are kept only in this object, not in the activity, so that
 * unbind can detach their listeners. unbind works once: a second call throws
 * IllegalStateException.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RefundOfBillActivity_ViewBinding implements Unbinder {
  private RefundOfBillActivity target;

  private View backImageViewView;

  private View tvRightView;

  private View ivSearchView;

  public RefundOfBillActivity_ViewBinding(RefundOfBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundOfBillActivity_ViewBinding(final RefundOfBillActivity target, View source) {
    this.target = target;

    View view;
    // The activity's rv_bill field is filled from the view with id documentRecyclerView.
    target.rv_bill = Utils.findRequiredViewAsType(source, R.id.documentRecyclerView, "field 'rv_bill'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Only the method is named because this view has no field in the activity; the lookup still
    // throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the two activity fields and removes the three listeners; target is nulled first so a
   * repeated call fails at once.
   */
  @Override
  public void unbind() {
    RefundOfBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_bill = null;
    target.et_search = null;

    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
