/*
 * Binds TimeCardComboViewHolder's name and date text, the minus and plus images, the number
 * EditText and a divider to views under source, and unbind nulls them.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills TimeCardComboViewHolder's 6 view fields by id, and clears them in
 * unbind.
 */
public class TimeCardComboViewHolder_ViewBinding implements Unbinder {
  private TimeCardComboViewHolder target;

  @UiThread
  public TimeCardComboViewHolder_ViewBinding(TimeCardComboViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    // etNum must be an EditText or subclass. Here the plain platform EditText is requested, unlike
    // the LastInputEditText that SelectProductCategoryRightViewHolder_ViewBinding needs under
    // et_num.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null guard makes unbind one-shot. Reading target into a local before resetting it keeps
    // the holder available for the six field assignments below.
    TimeCardComboViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.ivReduce = null;
    target.etNum = null;
    target.ivAdd = null;
    target.viewLine = null;
  }
}
