/*
 * Connects StockTalkingPlanActivity's view fields and click handling to its layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it;
 * findRequiredView throws if an id is missing from the layout. Five views, namely the back button,
 * both date views, the search icon and the open button, get a DebouncingOnClickListener that
 * forwards to target.onViewClicked, so quick repeated taps fire only once. unbind undoes all of
 * this and may be called only once.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.RBCallbkRecyclerView;

public class StockTalkingPlanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it, which makes a second unbind fail.
   */
  private StockTalkingPlanActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewBackImage;

  private View viewSelectDateEnd;

  private View viewSelectDate;

  private View viewSearch;

  private View viewOpen;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set;
   * onCreate calls setContentView before ButterKnife.bind.
   */
  @UiThread
  public StockTalkingPlanActivity_ViewBinding(StockTalkingPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockTalkingPlanActivity_ViewBinding(final StockTalkingPlanActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // The description string goes into the error raised when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rootHeadLayout = Utils.findRequiredViewAsType(source, R.id.root_head_layout, "field 'rootHeadLayout'", ConstraintLayout.class);
    target.tvDateHint = Utils.findRequiredViewAsType(source, R.id.tv_date_hint, "field 'tvDateHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_date_end, "field 'tvSelectDateEnd' and method 'onViewClicked'");
    target.tvSelectDateEnd = Utils.castView(view, R.id.tv_select_date_end, "field 'tvSelectDateEnd'", TextView.class);
    viewSelectDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlan'", RBCallbkRecyclerView.class);
    // bt_open has no field on the activity; only its listener is bound, and the view is kept in
    // viewOpen.
    view = Utils.findRequiredView(source, R.id.bt_open, "method 'onViewClicked'");
    viewOpen = view;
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
    StockTalkingPlanActivity target = this.target;
    // Reading target and then nulling it makes a repeated unbind throw instead of touching the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rootHeadLayout = null;
    target.tvDateHint = null;
    target.tvSelectDateEnd = null;
    target.tvLine = null;
    target.tvSelectDate = null;
    target.ivBack = null;
    target.etSearch = null;
    target.ivScan = null;
    target.tvSearch = null;
    target.llRoot = null;
    target.rvPlan = null;

    // Detaching the listeners removes their references to the target activity.
    viewBackImage.setOnClickListener(null);
    viewBackImage = null;
    viewSelectDateEnd.setOnClickListener(null);
    viewSelectDateEnd = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
  }
}
