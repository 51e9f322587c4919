/*
 * Connects HangBillsActivity to its layout: the constructor looks up each view by id in source,
 * stores it in the activity's field, and gives tv_filter, iv_back and iv_search a listener
 * forwarding to onViewClicked, which tells them apart by id. Those three views are also kept here
 * so unbind can detach their listeners after clearing the activity's fields. Binding runs once
 * after the content view is set; unbind may run only once.
 */
package com.jalrevo.retail.acivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills HangBillsActivity's 6 view fields and routes clicks on 3 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class HangBillsActivity_ViewBinding implements Unbinder {
  private HangBillsActivity target;

  private View tvFilterView;
  private View ivBackView;
  private View ivSearchView;

  @UiThread
  public HangBillsActivity_ViewBinding(HangBillsActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HangBillsActivity_ViewBinding(final HangBillsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted text only goes into that message.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.rvHangBill = Utils.findRequiredViewAsType(source, R.id.rv_hang_bill, "field 'rvHangBill'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    // All DebouncingOnClickListeners share one switch: after a click, clicks on any of them are
    // dropped until the main thread runs the re-enable that click posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_search has no activity field; its View is kept only so unbind can remove the listener.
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
  @CallSuper
  public void unbind() {
    HangBillsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvCurrent = null;
    target.rvHangBill = null;
    target.etSearch = null;
    target.tvFilter = null;
    target.ivBack = null;

    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
