/*
 * Connects the refund-list layout to NewRefundOfBillActivity. The constructor looks up the
 * recycler view and search field and assigns them into the activity's fields. It also routes
 * clicks on the back button, right title text and search icon to onViewClicked through debouncing
 * listeners, which drop rapid repeat taps. unbind reverses all of this exactly once.
 */
package com.jalrevo.retail.acivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewRefundOfBillActivity_ViewBinding implements Unbinder {
  private NewRefundOfBillActivity target;

  private View backImageViewView;
  private View tvRightView;
  private View ivSearchView;

  public NewRefundOfBillActivity_ViewBinding(NewRefundOfBillActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewRefundOfBillActivity_ViewBinding(final NewRefundOfBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the string only
    // names the field in that error.
    target.rv_bill = Utils.findRequiredViewAsType(source, R.id.documentRecyclerView, "field 'rv_bill'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    // All three listeners forward to the same onViewClicked, which branches on the view id.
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

  @Override
  public void unbind() {
    NewRefundOfBillActivity target = this.target;
    // A second unbind fails loudly instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_bill = null;
    target.et_search = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
