/*
 * Finds the store activity's views in a root view, stores each in an activity field, and connects
 * the back and search views to the activity's single onViewClicked(View) handler. The constructor
 * does all of the binding at once. unbind() reverses it by nulling those fields and detaching both
 * click listeners, and it may run only once per instance.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RequisitionStoreActivity_ViewBinding implements Unbinder {
  private RequisitionStoreActivity target;

  /**
   * Kept only so unbind() can remove the listener set on this view. The activity's own field is
   * nulled separately.
   */
  private View backImageViewView;

  private View tvSearchView;

  public RequisitionStoreActivity_ViewBinding(RequisitionStoreActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set; otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public RequisitionStoreActivity_ViewBinding(final RequisitionStoreActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then passes the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPrintList = Utils.findRequiredViewAsType(source, R.id.rv_print_list, "field 'rvPrintList'", RecyclerView.class);
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RequisitionStoreActivity target = this.target;
    // A second unbind() finds target null and throws, instead of reaching the already nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvPrintList = null;
    target.llBt = null;

    // Each anonymous listener captures target, so removing it stops this view from holding the
    // activity through the listener.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
