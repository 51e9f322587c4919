/*
 * Assigns the eight views of a RequisitionNotCheckViewHolder from its item view and releases them
 * on unbind. Every lookup is typed, so each id must exist and be of the declared class: six
 * TextViews, a Button and a ConstraintLayout. unbind works once; it drops the holder reference
 * first and then nulls each field.
 */
package com.jalrevo.holder;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RequisitionNotCheckViewHolder_ViewBinding implements Unbinder {
  private RequisitionNotCheckViewHolder target;

  @UiThread
  public RequisitionNotCheckViewHolder_ViewBinding(RequisitionNotCheckViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view throws IllegalStateException with the quoted field name in
    // its message.
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'tvBillNo'", TextView.class);
    target.tvOutStore = Utils.findRequiredViewAsType(source, R.id.tv_out_store, "field 'tvOutStore'", TextView.class);
    target.tvInStore = Utils.findRequiredViewAsType(source, R.id.tv_in_store, "field 'tvInStore'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreateMan = Utils.findRequiredViewAsType(source, R.id.tv_create_man, "field 'tvCreateMan'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    // findViewById also matches the source view itself, so cl_root may be the id of the item view.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RequisitionNotCheckViewHolder target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillNo = null;
    target.tvOutStore = null;
    target.tvInStore = null;
    target.tvCreateTime = null;
    target.tvCreateMan = null;
    target.tvTel = null;
    target.delete = null;
    target.clRoot = null;
  }
}
