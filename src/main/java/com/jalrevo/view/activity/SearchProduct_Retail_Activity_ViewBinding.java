/*
 * Binds thirteen views of a SearchProduct_Retail_Activity by id. Five of them, ivBack, tvBack,
 * backImageView, iv_scan and iv_search, are wired to onViewClicked through debounced listeners.
 * Each clicked view is looked up once, cast into its activity field, saved in a private field here
 * and given a listener; the other eight are typed lookups only. unbind clears the thirteen
 * activity fields, then uses the five saved views to remove their listeners. It throws if the
 * bindings were already cleared.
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
 * ButterKnife binding: fills SearchProduct_Retail_Activity's 13 view fields and routes clicks on 5
 * views to onViewClicked by id, and clears them in unbind.
 */
public class SearchProduct_Retail_Activity_ViewBinding implements Unbinder {
  private SearchProduct_Retail_Activity target;

  /**
   * The five saved views, in binding order; each one carries a listener that captures target until
   * unbind.
   */
  private View ivBackView;
  private View tvBackView;
  private View backImageViewView;
  private View ivScanView;
  private View ivSearchView;

  @UiThread
  public SearchProduct_Retail_Activity_ViewBinding(SearchProduct_Retail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProduct_Retail_Activity_ViewBinding(final SearchProduct_Retail_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    // A third back-style view. It, iv_back and tv_back all route to the same onViewClicked, which
    // must distinguish them by id.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // tv_right is bound with no listener, so taps on it do not reach onViewClicked through this
    // binding.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The found view is cast into the field and saved here before its listener is set, so unbind
    // can later reach it even after the field is nulled.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_price_title = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tv_price_title'", TextView.class);
    // The ids here are etSearch, rvSearchProduct, tvIndex, tvTotal and llRoot, not underscored
    // ones like et_search. The layout must declare exactly these names, or construction throws.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    // Like the others, it passes the tapped view through. A burst of taps yields one call, because
    // the debouncing listener re-enables clicks only on a later main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSearchProduct = Utils.findRequiredViewAsType(source, R.id.rvSearchProduct, "field 'rvSearchProduct'", RecyclerView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProduct_Retail_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.backImageView = null;
    target.titleTextView = null;
    target.tv_right = null;
    target.iv_scan = null;
    target.tv_price_title = null;
    target.etSearch = null;
    target.iv_search = null;
    target.rvSearchProduct = null;
    target.tvIndex = null;
    target.tvTotal = null;
    target.llRoot = null;

    // Each saved view loses its listener before its reference is dropped. A listener left attached
    // would keep target reachable and could deliver clicks after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
