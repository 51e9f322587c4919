/*
 * Fills the view fields of PurchaseBillsActivity from a view tree and wires the four date-range
 * views to its onViewClicked. unbind reverses both. Each lookup is by resource id and throws if
 * the view is missing or of the wrong class, naming the field in the message. The four clickable
 * views are kept in their own fields because unbind must detach their listeners. unbind may run
 * only once.
 */
package com.jalrevo.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PurchaseBillsActivity_ViewBinding implements Unbinder {
  private PurchaseBillsActivity target;

  /**
   * Held only so unbind can remove the click listener, as are the three fields below.
   */
  private View tvThisMonthView;

  private View tvTodayView;

  private View tvThisWeekView;

  private View tvThisYearView;

  /**
   * Binds against the window's decor view, so any view in the activity's whole layout can be
   * found.
   */
  public PurchaseBillsActivity_ViewBinding(PurchaseBillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseBillsActivity_ViewBinding(final PurchaseBillsActivity target, View source) {
    this.target = target;

    View view;
    // Writes go straight into the activity's fields, so those fields cannot be private.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Found as a plain View first, so the same reference can be cast into the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onViewClicked'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    tvTodayView = view;
    // The debouncing listener collapses rapid repeated taps, so one tap runs onViewClicked once
    // and the date search is not issued twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_week, "field 'tv_this_week' and method 'onViewClicked'");
    target.tv_this_week = Utils.castView(view, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
    tvThisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_month, "field 'tv_this_month' and method 'onViewClicked'");
    target.tv_this_month = Utils.castView(view, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    tvThisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_year, "field 'tv_this_year' and method 'onViewClicked'");
    target.tv_this_year = Utils.castView(view, R.id.tv_this_year, "field 'tv_this_year'", TextView.class);
    tvThisYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // includeTime has no click handler; the activity only sets its visibility.
    target.includeTime = Utils.findRequiredView(source, R.id.include_time, "field 'includeTime'");
  }

  @Override
  public void unbind() {
    PurchaseBillsActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tabLayout = null;
    target.ivBack = null;
    target.etSearch = null;
    target.ivScan = null;
    target.tvSearch = null;
    target.llRoot = null;
    target.viewpager = null;
    target.tv_today = null;
    target.tv_this_week = null;
    target.tv_this_month = null;
    target.tv_this_year = null;
    target.includeTime = null;

    // Listeners are removed as well as fields, so these views no longer hold a reference back to
    // the activity.
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvThisWeekView.setOnClickListener(null);
    tvThisWeekView = null;
    tvThisMonthView.setOnClickListener(null);
    tvThisMonthView = null;
    tvThisYearView.setOnClickListener(null);
    tvThisYearView = null;
  }
}
