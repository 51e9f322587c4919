/*
 * Binds TimeCardSettleNormalViewHolder's five TextViews to the views under source and clears them
 * in unbind. Every field is a TextView, so the constructor needs no other widget types.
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
 * ButterKnife binding: fills TimeCardSettleNormalViewHolder's 5 view fields by id, and clears them
 * in unbind. TimeCardSettleNormalViewHolder carries no @BindView/@OnClick annotations, so the ids
 * here come from the R.id cases of its click handler and from its field names.
 */
public class TimeCardSettleNormalViewHolder_ViewBinding implements Unbinder {
  private TimeCardSettleNormalViewHolder target;

  @UiThread
  public TimeCardSettleNormalViewHolder_ViewBinding(TimeCardSettleNormalViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text, if its id is missing under
    // source or is not a TextView; fields assigned before the failure keep their views.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_qty, tv_unity_price and tv_all_money use field names identical to their ids, unlike
    // tvSort and tvName above.
    target.tv_qty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tv_qty'", TextView.class);
    target.tv_unity_price = Utils.findRequiredViewAsType(source, R.id.tv_unity_price, "field 'tv_unity_price'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // One-shot guard: after the first unbind, target is null and this throws. Otherwise the
    // reference is reset and the five fields are nulled.
    TimeCardSettleNormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.tvName = null;
    target.tv_qty = null;
    target.tv_unity_price = null;
    target.tv_all_money = null;
  }
}
