/*
 * Looks up the seven views of a scheme row by id, stores them in the holder's fields, and clears
 * those fields again on unbind. Utils.findRequiredViewAsType reports the named field when a view
 * is missing or has the wrong type, so the row layout must contain all seven ids.
 */
package com.jalrevo.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class LabelSchemeAdapter$LabelSchemeViewHolder_ViewBinding implements Unbinder {
  private LabelSchemeAdapter.LabelSchemeViewHolder target;

  @UiThread
  public LabelSchemeAdapter$LabelSchemeViewHolder_ViewBinding(
      LabelSchemeAdapter.LabelSchemeViewHolder target, View source) {
    this.target = target;

    target.billNo = Utils.findRequiredViewAsType(source, R.id.tv_billno, "field 'billNo'", TextView.class);
    target.grocersName = Utils.findRequiredViewAsType(source, R.id.tv_grocers_name, "field 'grocersName'", TextView.class);
    target.createMan = Utils.findRequiredViewAsType(source, R.id.tv_create_man, "field 'createMan'", TextView.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", ImageView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LabelSchemeAdapter.LabelSchemeViewHolder target = this.target;
    // Only one unbind per binding is allowed; because target is set to null before the fields are
    // cleared, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billNo = null;
    target.grocersName = null;
    target.createMan = null;
    target.tv_memo = null;
    target.delete = null;
    target.tv_edit = null;
    target.cl_root = null;
  }
}
