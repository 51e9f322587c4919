/*
 * Binds the eleven views of one MemberHistoryRecordHolder row (ten TextViews and an upload Button)
 * into the holder, and nulls them on unbind. Lookups run in field order under source, and every
 * one must succeed for the constructor to return.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills MemberHistoryRecordHolder's 11 view fields by id, and clears them in
 * unbind.
 */
public class MemberHistoryRecordHolder_ViewBinding implements Unbinder {
  private MemberHistoryRecordHolder target;

  @UiThread
  public MemberHistoryRecordHolder_ViewBinding(MemberHistoryRecordHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting the field when its id is absent under
    // source or is not a TextView; fields bound before the failure stay set.
    target.tvMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_member_no, "field 'tvMemberNo'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberBalance = Utils.findRequiredViewAsType(source, R.id.tv_member_balance, "field 'tvMemberBalance'", TextView.class);
    target.tvMemberPoint = Utils.findRequiredViewAsType(source, R.id.tv_member_point, "field 'tvMemberPoint'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // btUpload is the only Button here, so bt_upload must be a Button or a subclass in the layout.
    target.btUpload = Utils.findRequiredViewAsType(source, R.id.bt_upload, "field 'btUpload'", Button.class);
    target.tvChangeDate = Utils.findRequiredViewAsType(source, R.id.tv_change_date, "field 'tvChangeDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberHistoryRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target is what makes unbind single-use; a second call throws at the check above.
    this.target = null;

    target.tvMemberNo = null;
    target.tvMemberName = null;
    target.tvMemberBalance = null;
    target.tvMemberPoint = null;
    target.tvDate = null;
    target.tvPayWay = null;
    target.tvPay = null;
    target.tvBalance = null;
    target.tvPoint = null;
    target.btUpload = null;
    // This list must match the constructor's fields, or a view would stay referenced after unbind.
    target.tvChangeDate = null;
  }
}
