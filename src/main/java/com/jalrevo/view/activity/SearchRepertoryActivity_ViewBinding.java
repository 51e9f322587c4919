/*
 * Wires an inflated SearchRepertoryActivity layout to the activity: each view is looked up by id
 * under a root view, cast, and stored in the activity's fields. The three clickable views are also
 * kept here so that unbind can detach their listeners after it has cleared the activity's fields.
 * The constructors must run after the activity's layout exists, because each required lookup fails
 * if its id is not found. unbind may be called once per binding, since a second call finds target
 * already null.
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
 * ButterKnife binding: fills SearchRepertoryActivity's 10 view fields and routes clicks on 3 views
 * to onViewClicked by id, and clears them in unbind.
 */
public class SearchRepertoryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a null value marks this binding as
   * already cleared.
   */
  private SearchRepertoryActivity target;

  /**
   * Raw references to the clickable views, kept only so unbind can still reach them after the
   * activity's fields are nulled.
   */
  private View ivScanView;
  private View tvSearchView;
  private View backImageViewView;

  @UiThread
  public SearchRepertoryActivity_ViewBinding(SearchRepertoryActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchRepertoryActivity_ViewBinding(final SearchRepertoryActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The raw view is fetched first and cast separately, because the same view object also gets
    // the click listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // All three listeners call the same onViewClicked and pass the clicked view, so the activity
    // tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSelectClient = Utils.findRequiredViewAsType(source, R.id.rv_select_client, "field 'rvSelectClient'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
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
    SearchRepertoryActivity target = this.target;
    // The check comes before target is nulled, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivScan = null;
    target.tvSearch = null;
    target.rvSelectClient = null;
    target.llRoot = null;
    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.backImageView = null;

    // Listeners are removed through the kept view references, because the activity's own fields
    // were nulled just above.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
