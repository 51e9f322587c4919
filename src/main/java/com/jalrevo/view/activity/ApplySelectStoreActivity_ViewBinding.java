/*
 * Looks up ApplySelectStoreActivity's views by id, stores them in its fields and installs click
 * forwarding on three of them, and unbind clears all of it. The one-argument constructor uses the
 * window's decor view as the root, so it must run after setContentView. Each clickable view is
 * held twice: once as the activity field and once here, so unbind can still reach it after the
 * field is nulled. Any missing id fails fast with an IllegalStateException.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills ApplySelectStoreActivity's 10 view fields and routes clicks on 3
 * views to onViewClicked by id, and clears them in unbind.
 */
public class ApplySelectStoreActivity_ViewBinding implements Unbinder {
  /**
   * This is the only link back to the activity. It stays null after unbind, which is how a
   * repeated unbind is detected.
   */
  private ApplySelectStoreActivity target;

  private View backImageViewView;
  private View btSureView;
  private View tvSearchView;

  @UiThread
  public ApplySelectStoreActivity_ViewBinding(ApplySelectStoreActivity target) {
    // The decor view is the top of the window, so every id in the activity's layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySelectStoreActivity_ViewBinding(final ApplySelectStoreActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once as a plain View, then cast for the field and reused for the
    // listener, instead of being searched for twice.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener hands the clicked view to onViewClicked, which tells back, confirm
    // and search apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    // iv_back is a separate id from backImageView and only fills a field; it gets no click
    // listener here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSelectStore = Utils.findRequiredViewAsType(source, R.id.rv_select_store, "field 'rvSelectStore'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // tv_search is cast to ImageView despite its prefix, so the layout must declare an image view
    // under that id or castView throws.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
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
    ApplySelectStoreActivity target = this.target;
    // A second unbind throws IllegalStateException rather than dereferencing the already-nulled
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.llRoot = null;
    target.ivBack = null;
    target.btSure = null;
    target.rvSelectStore = null;
    target.etSearch = null;
    target.tvSearch = null;

    // Detaching the three listeners removes the last references from these views to the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
