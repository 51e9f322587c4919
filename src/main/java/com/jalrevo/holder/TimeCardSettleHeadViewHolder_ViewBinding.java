/*
 * Binds TimeCardSettleHeadViewHolder's money and name TextViews to views under source, and unbind
 * nulls them again.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills TimeCardSettleHeadViewHolder's 2 view fields by id, and clears them
 * in unbind.
 */
public class TimeCardSettleHeadViewHolder_ViewBinding implements Unbinder {
  private TimeCardSettleHeadViewHolder target;

  @UiThread
  public TimeCardSettleHeadViewHolder_ViewBinding(TimeCardSettleHeadViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing tv_money or tv_name, or a view under either id that is
    // not a TextView, makes the constructor throw IllegalStateException.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeat unbind throws because target is already null.
    TimeCardSettleHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvName = null;
  }
}
