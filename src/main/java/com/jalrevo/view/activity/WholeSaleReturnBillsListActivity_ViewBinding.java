/*
 * Binds the return-bills list screen's layout to the fields of WholeSaleReturnBillsListActivity
 * through ButterKnife. The constructor looks up each view by resource id, casts it into the
 * activity's field, and wires three of the views to the activity's onViewClicked. unbind later
 * reverses all of this. The binding must be built after the activity's content view exists, and
 * unbind works only once per instance.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSaleReturnBillsListActivity_ViewBinding implements Unbinder {
  private WholeSaleReturnBillsListActivity target;

  /**
   * Kept apart from the activity's backImageView field because unbind nulls the activity fields
   * first and still needs this reference to detach the click listener.
   */
  private View backImageViewView;

  private View rightFunction2TextViewView;

  private View tvSearchView;

  public WholeSaleReturnBillsListActivity_ViewBinding(WholeSaleReturnBillsListActivity target) {
    // Searches from the window's decor view, so every id below must be present in the activity's
    // current content; any missing id makes findRequiredView throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public WholeSaleReturnBillsListActivity_ViewBinding(final WholeSaleReturnBillsListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previously accepted click
    // is re-enabled on the next main-thread pass, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // ivScan is only stored on this screen; no listener is attached, so taps on it do not reach
    // onViewClicked through this binding.
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // tvSearch is cast to ImageView, so the tv_search view in the layout must be an ImageView or a
    // subclass of one; otherwise castView throws IllegalStateException.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSelectNotCheckBills = Utils.findRequiredViewAsType(source, R.id.rv_select_not_check_bills, "field 'rvSelectNotCheckBills'", RecyclerView.class);
    target.btOpenNewBills = Utils.findRequiredViewAsType(source, R.id.bt_open_new_bills, "field 'btOpenNewBills'", Button.class);
  }

  @Override
  public void unbind() {
    WholeSaleReturnBillsListActivity target = this.target;
    // Without this check a second call would fail with a NullPointerException on the view
    // references that the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.etSearch = null;
    target.ivScan = null;
    target.tvSearch = null;
    target.rvSelectNotCheckBills = null;
    target.btOpenNewBills = null;

    // Each listener holds the activity, so detaching it keeps a view that outlives the activity
    // from holding the activity or calling into it.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
