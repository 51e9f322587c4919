/*
 * Binds SelectMemberViewHolder's eleven fields to the views under source and clears them in
 * unbind. Several field names differ from their ids: nameTextView, codeTextView and phoneTextView
 * come from tv_name, tv_code and tv_phone. Renaming a layout id therefore means editing the id
 * here, not the field.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills SelectMemberViewHolder's 11 view fields by id, and clears them in
 * unbind.
 */
public class SelectMemberViewHolder_ViewBinding implements Unbinder {
  private SelectMemberViewHolder target;

  @UiThread
  public SelectMemberViewHolder_ViewBinding(SelectMemberViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTextView'", TextView.class);
    // line is taken as a plain View with no cast, so any view type under R.id.line is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    // ll_details must be a LinearLayout, or construction throws IllegalStateException.
    target.ll_details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", LinearLayout.class);
    // member_type, member_points, balance and change are found under ids that match their field
    // names, and each must be a TextView.
    target.member_type = Utils.findRequiredViewAsType(source, R.id.member_type, "field 'member_type'", TextView.class);
    target.member_points = Utils.findRequiredViewAsType(source, R.id.member_points, "field 'member_points'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before the fields means any later unbind call fails the null check
    // rather than clearing again.
    SelectMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.codeTextView = null;
    target.phoneTextView = null;
    target.line = null;
    target.iv_arrow = null;
    target.imageView2 = null;
    target.ll_details = null;
    target.member_type = null;
    target.member_points = null;
    target.balance = null;
    target.change = null;
  }
}
