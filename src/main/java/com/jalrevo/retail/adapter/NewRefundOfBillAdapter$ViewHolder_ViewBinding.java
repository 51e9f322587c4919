/*
 * Binds the nine views of a refund-list row to the fields of NewRefundOfBillAdapter.ViewHolder,
 * and clears them again later. The constructor looks up each view by id in the inflated row and
 * casts it to its declared type. ButterKnife fails at once if a view is missing or has another
 * type. unbind nulls the same fields and can succeed only once.
 */
package com.jalrevo.retail.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewRefundOfBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. Afterwards it is null, which is how a second unbind
   * is detected and refused with IllegalStateException.
   */
  private NewRefundOfBillAdapter.ViewHolder target;

  @UiThread
  public NewRefundOfBillAdapter$ViewHolder_ViewBinding(NewRefundOfBillAdapter.ViewHolder target,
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
    NewRefundOfBillAdapter.ViewHolder target = this.target;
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
