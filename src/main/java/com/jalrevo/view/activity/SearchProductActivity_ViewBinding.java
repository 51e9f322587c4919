/*
 * Binds eight views of a SearchProductActivity by id. Three of them, ivBack, tvBack and tvSearch,
 * are stored as fields and also wired to onViewClicked through debounced listeners. Each of those
 * three comes from a single lookup: the result is cast into the activity's field, then kept here
 * so unbind can detach its listener. unbind nulls all eight fields, removes the three listeners
 * and throws if run again.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * ButterKnife binding: fills SearchProductActivity's 8 view fields and routes clicks on 3 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class SearchProductActivity_ViewBinding implements Unbinder {
  private SearchProductActivity target;

  /**
   * Same object as target.ivBack, kept separately because unbind nulls the activity field before
   * it detaches listeners.
   */
  private View ivBackView;
  private View tvBackView;
  private View tvSearchView;

  @UiThread
  public SearchProductActivity_ViewBinding(SearchProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the description names both uses for
    // the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws IllegalStateException naming the field if the found view is not an
    // ImageView. That happens before any listener is attached.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Forwards the clicked view so onViewClicked can switch on its id; repeat taps are dropped
    // until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain typed lookups like this one bind a field with no click handling.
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
    target.rvSearchProduct = Utils.findRequiredViewAsType(source, R.id.rv_search_product, "field 'rvSearchProduct'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvSearchProduct = null;
    target.llRoot = null;
    target.tvIndex = null;
    target.tvTotal = null;

    // Works through the views saved here, because the matching activity fields were already set to
    // null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
