/*
 * Wires TimeCardManagerActivity's twenty views to the activity's fields by id and unbinds them
 * later. These are the title bar, the search box with its search and scan icons, the member
 * details, the tab strip with its pager, and the input panel with its confirm button. The
 * constructor does every lookup eagerly, so the activity can use any field right after binding.
 * unbind nulls each field so the activity no longer holds its views. No click listeners are set by
 * this binding.
 */
package com.jalrevo.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills TimeCardManagerActivity's 20 view fields by id, and clears them in
 * unbind.
 */
public class TimeCardManagerActivity_ViewBinding implements Unbinder {
  private TimeCardManagerActivity target;

  /**
   * The root is the window's decor view. It must hold the whole content layout, since every id
   * below is required and a missing one throws.
   */
  @UiThread
  public TimeCardManagerActivity_ViewBinding(TimeCardManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order. The first missing or mistyped view throws, and the fields after it
   * stay unassigned.
   */
  @UiThread
  public TimeCardManagerActivity_ViewBinding(TimeCardManagerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    // view_line is stored as a plain View, so any view type is accepted for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_member_no, "field 'tvMemberNo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.clMemberInfo = Utils.findRequiredViewAsType(source, R.id.cl_member_info, "field 'clMemberInfo'", ConstraintLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.clInput = Utils.findRequiredViewAsType(source, R.id.cl_input, "field 'clInput'", ConstraintLayout.class);
    // bt_sure must be a Button in the layout, or this lookup throws.
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so it can be nulled on the binding before the activity's
    // fields are cleared; a repeated unbind then throws IllegalStateException.
    TimeCardManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.iv_scan = null;
    target.viewLine = null;
    target.clHead = null;
    target.tvMemberName = null;
    target.tvMemberNo = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvPoint = null;
    target.clMemberInfo = null;
    target.tvDes = null;
    target.clSearch = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.clInput = null;
    target.btSure = null;
  }
}
