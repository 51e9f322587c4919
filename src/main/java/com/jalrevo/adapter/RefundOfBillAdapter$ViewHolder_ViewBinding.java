/*
 * Binds and clears the view fields of RefundOfBillAdapter.ViewHolder for one row. The constructor
 * looks up each id under source with Utils.findRequiredViewAsType, which fails on a missing id or
 * a wrong view type. unbind nulls every field and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.jalrevo.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RefundOfBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundOfBillAdapter.ViewHolder target;

  /**
   * ButterKnife.bind in the ViewHolder constructor reaches this constructor by class name, passing
   * the holder and its inflated row as source.
   */
  public RefundOfBillAdapter$ViewHolder_ViewBinding(RefundOfBillAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.memberTextView = Utils.findRequiredViewAsType(source, R.id.memberTextView, "field 'memberTextView'", TextView.class);
    target.amtTextView = Utils.findRequiredViewAsType(source, R.id.amtTextView, "field 'amtTextView'", TextView.class);
    target.employeeTextView = Utils.findRequiredViewAsType(source, R.id.employeeTextView, "field 'employeeTextView'", TextView.class);
    target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.orderNumberTextView, "field 'orderNumberTextView'", TextView.class);
    target.inConstraintLayout = Utils.findRequiredViewAsType(source, R.id.inConstraintLayout, "field 'inConstraintLayout'", ConstraintLayout.class);
    target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'rootConstraintLayout'", ConstraintLayout.class);
    target.bt_refund = Utils.findRequiredViewAsType(source, R.id.bt_refund, "field 'bt_refund'", Button.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundOfBillAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so it doubles as the marker that the bindings
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.memberTextView = null;
    target.amtTextView = null;
    target.employeeTextView = null;
    target.orderNumberTextView = null;
    target.inConstraintLayout = null;
    target.rootConstraintLayout = null;
    target.bt_refund = null;
    target.tv_num = null;
  }
}
