/*
 * Binds the product query screen: the title bar, search box, icons, header, left list, content
 * frame and the bottom cart bar with its totals and check label are looked up under one root and
 * stored in the activity's fields. Taps on the search icon, the back image and the scan icon go to
 * one onViewClicked, which tells them apart by id. The lookups run in a fixed order, and any
 * missing or mistyped view throws and stops the binding. unbind nulls all 18 fields, then removes
 * the three listeners, and may run only once.
 */
package com.jalrevo.retail.acivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills QueryProductV2Activity's 18 view fields and routes clicks on 3 views
 * to onViewClicked by id, and clears them in unbind. QueryProductV2Activity carries no
 * @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class QueryProductV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it first as the once-only guard.
   */
  private QueryProductV2Activity target;

  /**
   * These three hold the clickable views apart from target's fields, so unbind can detach the
   * listeners after those fields are nulled.
   */
  private View tvSearchView;
  private View backImageViewView;
  private View ivScanView;

  @UiThread
  public QueryProductV2Activity_ViewBinding(QueryProductV2Activity target) {
    // Searches the whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryProductV2Activity_ViewBinding(final QueryProductV2Activity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one step. The description string is used only in the
    // exception message when the view is missing or of the wrong type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // tv_search is cast to ImageView, so the layout must declare it as an ImageView or a subclass,
    // whatever its name suggests; any other type throws here.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image gets both a field and a listener, while iv_back below gets only a field.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // iv_scan is the third click source. The debouncing listener lets the first of several rapid
    // taps through and ignores the rest until the main thread re-enables clicks.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain fields for the header, the left list, the content frame and
    // the cart bar. None gets a listener here, so any click handling on them has to be set up by
    // the activity.
    target.rootHeadLayout = Utils.findRequiredViewAsType(source, R.id.root_head_layout, "field 'rootHeadLayout'", ConstraintLayout.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    target.ivShoppingCar = Utils.findRequiredViewAsType(source, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryProductV2Activity target = this.target;
    // Throws on a second call instead of returning quietly, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.backImageView = null;
    target.ivBack = null;
    target.ivScan = null;
    target.rootHeadLayout = null;
    target.rvLeft = null;
    target.flContent = null;
    target.llRoot = null;
    target.rlIcon = null;
    target.ivShoppingCar = null;
    target.tvShoppingCarTotal = null;
    target.tvGoodsNum = null;
    target.tvCheck = null;
    target.llRootCheckBottom = null;

    // Removing each listener frees the anonymous class and the target it captured, which the views
    // would otherwise keep alive.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
