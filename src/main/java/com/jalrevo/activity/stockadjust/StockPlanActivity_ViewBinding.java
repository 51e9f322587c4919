/*
 * Binds the stock plan screen's widgets to fields of a StockPlanActivity and routes its clicks to
 * that activity. The constructor looks up each required view by id under a root view and stores it
 * in the activity's field. It attaches click listeners to six views, and each one calls the
 * activity's single onViewClicked handler. unbind must be called at most once: it clears the
 * activity fields, detaches every listener and drops the reference to the activity.
 */
package com.jalrevo.activity.stockadjust;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.RBCallbkRecyclerView;

public class StockPlanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; it is null afterwards, which is how unbind
   * detects a second call.
   */
  private StockPlanActivity target;

  /**
   * These are kept apart from the activity's fields so unbind can detach the listeners. The back
   * and search views have no activity field at all, so these are the only references to them.
   */
  private View rightFunction2View;
  private View tvSelectDateEndView;
  private View tvSelectDateView;
  private View btOpenView;
  private View backImageView;
  private View tvSearchView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  public StockPlanActivity_ViewBinding(StockPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockPlanActivity_ViewBinding(final StockPlanActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // The quoted description is used only in the IllegalStateException message thrown when the id
    // is absent under source.
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2View = view;
    // After one click, further clicks on any debouncing listener are dropped until a re-enable
    // posted through the view runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views funnel into this one method with the clicked view as argument,
        // so the activity must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_date_end, "field 'tvSelectDateEnd' and method 'onViewClicked'");
    target.tvSelectDateEnd = Utils.castView(view, R.id.tv_select_date_end, "field 'tvSelectDateEnd'", TextView.class);
    tvSelectDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlan'", RBCallbkRecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_open, "field 'btOpen' and method 'onViewClicked'");
    target.btOpen = Utils.castView(view, R.id.bt_open, "field 'btOpen'", Button.class);
    btOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockPlanActivity target = this.target;
    // The target is checked and cleared before any other work, so a second unbind fails here
    // instead of with a NullPointerException on the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvSelectDateEnd = null;
    target.tvSelectDate = null;
    target.etSearch = null;
    target.rvPlan = null;
    target.rlTop = null;
    target.btOpen = null;

    // Removing the listeners drops the anonymous classes, each of which captured the activity, so
    // views that outlive the activity do not keep it reachable.
    rightFunction2View.setOnClickListener(null);
    rightFunction2View = null;
    tvSelectDateEndView.setOnClickListener(null);
    tvSelectDateEndView = null;
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
    btOpenView.setOnClickListener(null);
    btOpenView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
