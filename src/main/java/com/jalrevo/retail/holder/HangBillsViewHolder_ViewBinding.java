/*
 * Fills each view field of a HangBillsViewHolder from its row view and clears them again on
 * unbind. ButterKnife.bind in that holder's constructor creates this object, which keeps the
 * target so unbind can run once.
 */
package com.jalrevo.retail.holder;

import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class HangBillsViewHolder_ViewBinding implements Unbinder {
  private HangBillsViewHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
   * the view has another type, so a layout mismatch shows up at bind time.
   */
  public HangBillsViewHolder_ViewBinding(HangBillsViewHolder target, View source) {
    this.target = target;

    target.tvHangOrder = Utils.findRequiredViewAsType(source, R.id.tv_hang_order, "field 'tvHangOrder'", TextView.class);
    target.tvHangTime = Utils.findRequiredViewAsType(source, R.id.tv_hang_time, "field 'tvHangTime'", TextView.class);
    target.tvHangMark = Utils.findRequiredViewAsType(source, R.id.tv_hang_mark, "field 'tvHangMark'", TextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
    target.btDetail = Utils.findRequiredViewAsType(source, R.id.bt_detail, "field 'btDetail'", Button.class);
    target.btTake = Utils.findRequiredViewAsType(source, R.id.bt_take, "field 'btTake'", Button.class);
    target.tvGroups = Utils.findRequiredViewAsType(source, R.id.tv_groups, "field 'tvGroups'", Group.class);
    target.btGroups = Utils.findRequiredViewAsType(source, R.id.bt_groups, "field 'btGroups'", Group.class);
  }

  @Override
  public void unbind() {
    HangBillsViewHolder target = this.target;
    // A second unbind throws because target is cleared just below. The local copy lets the fields
    // be nulled after that reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHangOrder = null;
    target.tvHangTime = null;
    target.tvHangMark = null;
    target.btDelete = null;
    target.btDetail = null;
    target.btTake = null;
    target.tvGroups = null;
    target.btGroups = null;
  }
}
