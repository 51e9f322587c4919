/*
 * Assigns the fourteen TextView fields of a MemberRecordDetailHolder from views located by id in a
 * row, then releases them in unbind. Every lookup is cast to TextView, so each id must exist in
 * source and belong to a TextView or one of its subclasses. Otherwise construction stops with an
 * exception naming the field, and the fields after it remain unset. unbind can be called once; it
 * forgets its target first and then nulls all fourteen fields.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class MemberRecordDetailHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while the views are bound.
   */
  private MemberRecordDetailHolder target;

  public MemberRecordDetailHolder_ViewBinding(MemberRecordDetailHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipNo = Utils.findRequiredViewAsType(source, R.id.tv_vip_no, "field 'tvVipNo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'tvBillNo'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvPointDown = Utils.findRequiredViewAsType(source, R.id.tv_point_down, "field 'tvPointDown'", TextView.class);
    target.tvWriteDown = Utils.findRequiredViewAsType(source, R.id.tv_write_down, "field 'tvWriteDown'", TextView.class);
    // The singular and plural ids here and below are distinct views. Binding checks only that each
    // exists and has the right type, so swapping the two in the layout would not be detected here.
    target.tvCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_current_point, "field 'tvCurrentPoint'", TextView.class);
    target.tvCurrentPoints = Utils.findRequiredViewAsType(source, R.id.tv_current_points, "field 'tvCurrentPoints'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvBillTypes = Utils.findRequiredViewAsType(source, R.id.tv_bill_types, "field 'tvBillTypes'", TextView.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberRecordDetailHolder target = this.target;
    // Throws on a repeated call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvVipNo = null;
    target.tvPhone = null;
    target.tvBillNo = null;
    target.tvNo = null;
    target.tvPointDown = null;
    target.tvWriteDown = null;
    target.tvCurrentPoint = null;
    target.tvCurrentPoints = null;
    target.tvBillType = null;
    target.tvBillTypes = null;
    target.tvOperatorName = null;
    target.tvDate = null;
    target.tvMemo = null;
  }
}
