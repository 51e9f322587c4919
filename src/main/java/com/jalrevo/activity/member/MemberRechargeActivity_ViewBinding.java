/*
 * Wires the member recharge screen's views into MemberRechargeActivity's fields and sends clicks
 * on four of them (back, search, pay way, send card) to the activity's onViewClicked. The
 * two-argument constructor does every lookup against a source view, and the one-argument form
 * passes the window's decor view, so it must run after the layout is set. unbind reverses this: it
 * nulls the fields and detaches the listeners, and works only once.
 */
package com.jalrevo.activity.member;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class MemberRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MemberRechargeActivity target;

  /**
   * These four views are kept only so that unbind can detach the click listener from each
   * clickable view.
   */
  private View ivBackView;
  private View ivSearchView;
  private View etPayWayView;
  private View btSendCardView;

  @UiThread
  public MemberRechargeActivity_ViewBinding(MemberRechargeActivity target) {
    // The decor view contains the whole content layout, so every id below is looked up in the
    // activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberRechargeActivity_ViewBinding(final MemberRechargeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the quoted description naming the field and
    // method, so a layout lacking any of these views fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once. All four clickable views share that method, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_member_no, "field 'tvMemberNo'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTake = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tvTake'", TextView.class);
    // tvClerk, and tvSendPrice below, are bound as EditText, so those fields must be declared with
    // a type that an EditText fits.
    target.tvClerk = Utils.findRequiredViewAsType(source, R.id.tv_clerk, "field 'tvClerk'", EditText.class);
    target.etReceiveMoney = Utils.findRequiredViewAsType(source, R.id.et_receive_money, "field 'etReceiveMoney'", EditText.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_pay_way, "field 'etPayWay' and method 'onViewClicked'");
    target.etPayWay = Utils.castView(view, R.id.et_pay_way, "field 'etPayWay'", EditText.class);
    etPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_send_card, "field 'btSendCard' and method 'onViewClicked'");
    target.btSendCard = Utils.castView(view, R.id.bt_send_card, "field 'btSendCard'", Button.class);
    btSendCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_member_type_, with a trailing underscore, is a separate id from tv_member_type, which is
    // bound on the next line.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_member_type_, "field 'tvType'", TextView.class);
    target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    target.tvMemberSex = Utils.findRequiredViewAsType(source, R.id.tv_member_sex, "field 'tvMemberSex'", TextView.class);
    target.clSendPrice = Utils.findRequiredViewAsType(source, R.id.cl_send_price, "field 'clSendPrice'", ConstraintLayout.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberRechargeActivity target = this.target;
    // A second call to unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.tvMemberNo = null;
    target.tvMemberName = null;
    target.tvPhone = null;
    target.tvPoint = null;
    target.tvPrice = null;
    target.tvTake = null;
    target.tvClerk = null;
    target.etReceiveMoney = null;
    target.tvSendPrice = null;
    target.etPayWay = null;
    target.cbSwitch = null;
    target.btSendCard = null;
    target.tvType = null;
    target.tvMemberType = null;
    target.tvMemberSex = null;
    target.clSendPrice = null;
    target.ivScan = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    etPayWayView.setOnClickListener(null);
    etPayWayView = null;
    btSendCardView.setOnClickListener(null);
    btSendCardView = null;
  }
}
