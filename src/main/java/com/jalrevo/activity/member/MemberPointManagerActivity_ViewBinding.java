/*
 * Connects MemberPointManagerActivity to six views of its content. The constructor looks up each
 * id under one root view, checks that the view has the field's type, and stores it on the
 * activity; unbind clears the same fields later. No click listeners are installed, so the
 * binding's only state is the target reference.
 */
package com.jalrevo.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills MemberPointManagerActivity's 6 view fields by id, and clears them in
 * unbind.
 */
public class MemberPointManagerActivity_ViewBinding implements Unbinder {
  private MemberPointManagerActivity target;

  /**
   * Uses the window's decor view as root, so it must run after the activity's content view is set;
   * otherwise each required lookup throws IllegalStateException.
   */
  @UiThread
  public MemberPointManagerActivity_ViewBinding(MemberPointManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberPointManagerActivity_ViewBinding(MemberPointManagerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    // view_line is stored as a plain View, so no type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPointManagerActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvFilter = null;
    target.viewLine = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.clSearch = null;
  }
}
