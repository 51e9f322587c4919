/*
 * Fills YunMainActivity's tab layout and ViewPager fields from its layout and nulls them in
 * unbind. No listeners are attached, and unbind may run only once.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills YunMainActivity's 2 view fields by id, and clears them in unbind.
 */
public class YunMainActivity_ViewBinding implements Unbinder {
  private YunMainActivity target;

  @UiThread
  public YunMainActivity_ViewBinding(YunMainActivity target) {
    // Decor-view lookup, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunMainActivity_ViewBinding(YunMainActivity target, View source) {
    this.target = target;

    // The tab layout is found under the id tabs, not tab_layout. A missing id or a view that is
    // not a TabLayout throws IllegalStateException.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunMainActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
