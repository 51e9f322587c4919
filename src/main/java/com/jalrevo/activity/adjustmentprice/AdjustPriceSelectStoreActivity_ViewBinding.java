/*
 * Binds AdjustPriceSelectStoreActivity's fields to its layout and sends clicks on backImageView,
 * tv_search and bt_sure to the activity's single onViewClicked method. That method must tell the
 * three apart by the clicked view's id. The constructor finds each view under a root and casts it
 * into the field. For the clickable ones it also keeps the view in a private field so unbind can
 * detach the listener later. unbind clears target, nulls every activity field, then removes the
 * three listeners.
 */
package com.jalrevo.activity.adjustmentprice;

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
 * ButterKnife binding: fills AdjustPriceSelectStoreActivity's 10 view fields and routes clicks on
 * 3 views to onViewClicked by id, and clears them in unbind.
 */
public class AdjustPriceSelectStoreActivity_ViewBinding implements Unbinder {
  private AdjustPriceSelectStoreActivity target;

  /**
   * These three hold the clickable views independently of the activity's fields, which unbind
   * nulls before the listeners are removed.
   */
  private View backImageViewView;
  private View tvSearchView;
  private View btSureView;

  @UiThread
  public AdjustPriceSelectStoreActivity_ViewBinding(AdjustPriceSelectStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustPriceSelectStoreActivity_ViewBinding(final AdjustPriceSelectStoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // tv_search is cast to ImageView, so the layout element with this id must be an ImageView or a
    // subclass.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    // Each lookup searches the whole source tree independently, so the order of these binding
    // steps does not depend on the layout's order.
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvSelectStore = Utils.findRequiredViewAsType(source, R.id.rv_select_store, "field 'rvSelectStore'", RecyclerView.class);
    // iv_back is bound as a field but gets no listener here, unlike backImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustPriceSelectStoreActivity target = this.target;
    // Throws on a second unbind; the local copy lets target be cleared before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.btSure = null;
    target.llRoot = null;
    target.rvSelectStore = null;
    target.ivBack = null;

    // Runs after the fields are nulled; each listener captured target, so removing it releases the
    // activity from the view.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
