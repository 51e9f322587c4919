/*
 * Binds TimeCardSaleActivity's twenty-three views by id and sends clicks from five of them to one
 * handler, target.onViewClicked, which receives the clicked view. The five are the back icon, the
 * sale and print switch icons, the search icon and the confirm button. Each clickable view is kept
 * twice: in the activity's field and in a private field here, so unbind can still reach it to
 * remove the listener after the activity's fields are nulled. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which drops further debounced clicks until a re-enable step posted to
 * the main thread after the current click has run.
 */
package com.jalrevo.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills TimeCardSaleActivity's 23 view fields and routes clicks on 5 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class TimeCardSaleActivity_ViewBinding implements Unbinder {
  private TimeCardSaleActivity target;

  /**
   * Clickable views kept for unbind; each is the same object as the matching activity field.
   */
  private View ivBackView;
  private View ivSaleSwitchView;
  private View ivPrintSwitchView;
  private View ivSearchView;
  private View btSureView;

  /**
   * Uses the decor view as root, so setContentView must already have run.
   */
  @UiThread
  public TimeCardSaleActivity_ViewBinding(TimeCardSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; they keep the activity reachable
   * from its views until unbind removes them.
   */
  @UiThread
  public TimeCardSaleActivity_ViewBinding(final TimeCardSaleActivity target, View source) {
    this.target = target;

    View view;
    // A click-bound view is found first as a plain View and then cast separately, so the field and
    // the listener share one lookup. The description names both bindings, so a missing id reports
    // which one failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so one handler serves all five sources.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSaleSwitch = Utils.findRequiredViewAsType(source, R.id.tv_sale_switch, "field 'tvSaleSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sale_switch, "field 'ivSaleSwitch' and method 'onViewClicked'");
    target.ivSaleSwitch = Utils.castView(view, R.id.iv_sale_switch, "field 'ivSaleSwitch'", ImageView.class);
    ivSaleSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrintSwitch = Utils.findRequiredViewAsType(source, R.id.tv_print_switch, "field 'tvPrintSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_print_switch, "field 'ivPrintSwitch' and method 'onViewClicked'");
    target.ivPrintSwitch = Utils.castView(view, R.id.iv_print_switch, "field 'ivPrintSwitch'", ImageView.class);
    ivPrintSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.clInput = Utils.findRequiredViewAsType(source, R.id.cl_input, "field 'clInput'", ConstraintLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_member_no, "field 'tvMemberNo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // viewLine is stored as a plain View, with no type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.clMemberInfo = Utils.findRequiredViewAsType(source, R.id.cl_member_info, "field 'clMemberInfo'", ConstraintLayout.class);
    // The id here is tv_Des, with a capital D; the layout must define exactly that id or the
    // lookup throws.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_Des, "field 'tvDes'", TextView.class);
    // rvList is only bound here; this binding sets neither its adapter nor its layout manager.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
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
    TimeCardSaleActivity target = this.target;
    // A second unbind throws here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSaleSwitch = null;
    target.ivSaleSwitch = null;
    target.tvPrintSwitch = null;
    target.ivPrintSwitch = null;
    target.clHead = null;
    target.clInput = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.ivScan = null;
    target.clSearch = null;
    target.tvMemberName = null;
    target.tvMemberNo = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvPoint = null;
    target.viewLine = null;
    target.clMemberInfo = null;
    target.tvDes = null;
    target.rvList = null;
    target.btSure = null;

    // Removing each listener drops the anonymous class and, with it, its captured activity
    // reference; the private view fields are then nulled too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSaleSwitchView.setOnClickListener(null);
    ivSaleSwitchView = null;
    ivPrintSwitchView.setOnClickListener(null);
    ivPrintSwitchView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
