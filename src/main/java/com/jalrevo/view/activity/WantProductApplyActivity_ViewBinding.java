/*
 * Binds WantProductApplyActivity's views by id, routes clicks on seven of them to onViewClicked,
 * and undoes both in unbind. The constructor looks up each id in the source view, casts it to the
 * field's type and writes it straight into the activity's fields. Those fields therefore cannot be
 * private. Each clickable view is also stored in a field of this object, so unbind can remove its
 * listener after clearing the activity's references.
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

public class WantProductApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private WantProductApplyActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View backImageViewView;

  private View rightFunction1TextViewView;

  private View tvSearchView;

  private View tvTodayView;

  private View tvThisWeekView;

  private View tvThisMonthView;

  private View tvThisYearView;

  public WantProductApplyActivity_ViewBinding(WantProductApplyActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public WantProductApplyActivity_ViewBinding(final WantProductApplyActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if the id is missing or the view is
    // not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // it posts, so a quick double tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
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
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onViewClicked'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    tvTodayView = view;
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
    // Bound as a plain View with no cast or listener; the activity only changes its visibility.
    target.includeTime = Utils.findRequiredView(source, R.id.include_time, "field 'includeTime'");
  }

  @Override
  public void unbind() {
    WantProductApplyActivity target = this.target;
    // A second call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llRoot = null;
    target.tv_today = null;
    target.tv_this_week = null;
    target.tv_this_month = null;
    target.tv_this_year = null;
    target.includeTime = null;

    // Removing the listeners keeps the views from calling onViewClicked on an activity whose
    // fields are now null.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction1TextViewView.setOnClickListener(null);
    rightFunction1TextViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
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
