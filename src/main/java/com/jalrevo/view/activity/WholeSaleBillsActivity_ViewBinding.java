/*
 * Fills WholeSaleBillsActivity's fields from its layout: search box, root container, header views,
 * scan and search images, tab layout, four period labels, an included time block and a ViewPager.
 * No listeners are attached, so any click handling is up to the activity. unbind nulls the fields
 * and may run once. The binding must be built after the content view is set.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills WholeSaleBillsActivity's 15 view fields by id, and clears them in
 * unbind. WholeSaleBillsActivity carries no @BindView/@OnClick annotations, so the ids here come
 * from the R.id cases of its click handler and from its field names.
 */
public class WholeSaleBillsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. A null here means unbind has already run.
   */
  private WholeSaleBillsActivity target;

  @UiThread
  public WholeSaleBillsActivity_ViewBinding(WholeSaleBillsActivity target) {
    // Looks up from the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSaleBillsActivity_ViewBinding(WholeSaleBillsActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if its id is absent or the class does not
    // match. Every one of these fifteen ids must therefore exist in this layout.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The back image is looked up under back_image_view, so this activity's layout must use that
    // id for it.
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.back_image_view, "field 'backImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    // tv_search must be an ImageView in this layout.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_this_week = Utils.findRequiredViewAsType(source, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
    target.tv_this_month = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    target.tv_this_year = Utils.findRequiredViewAsType(source, R.id.tv_this_year, "field 'tv_this_year'", TextView.class);
    // Stored as a plain View with no cast, so any view type works for includeTime.
    target.includeTime = Utils.findRequiredView(source, R.id.includeTime, "field 'includeTime'");
    // The ViewPager and TabLayout are only stored here. Linking them and setting an adapter happen
    // in the activity.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeSaleBillsActivity target = this.target;
    // Throws on a second call rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are dropped. With no listeners installed, there is nothing to detach.
    target.etSearch = null;
    target.llRoot = null;
    target.backImageView = null;
    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.ivScan = null;
    target.tvSearch = null;
    target.tabLayout = null;
    target.tv_today = null;
    target.tv_this_week = null;
    target.tv_this_month = null;
    target.tv_this_year = null;
    target.includeTime = null;
    target.viewpager = null;
  }
}
