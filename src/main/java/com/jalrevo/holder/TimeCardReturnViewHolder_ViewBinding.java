/*
 * Binds TimeCardReturnViewHolder's thirteen fields to the views under source: card text, a money
 * line, minus and plus images with a number EditText, and a sale name. unbind nulls the same
 * thirteen fields. The two lists must stay matched, since a field left out of unbind would keep
 * its view after release.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills TimeCardReturnViewHolder's 13 view fields by id, and clears them in
 * unbind.
 */
public class TimeCardReturnViewHolder_ViewBinding implements Unbinder {
  private TimeCardReturnViewHolder target;

  @UiThread
  public TimeCardReturnViewHolder_ViewBinding(TimeCardReturnViewHolder target, View source) {
    this.target = target;

    // rlTop must be a RelativeLayout. Every other field except viewLine must be the TextView,
    // EditText or ImageView cast below, or construction throws IllegalStateException naming the
    // field.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvLeaveCount = Utils.findRequiredViewAsType(source, R.id.tv_leave_count, "field 'tvLeaveCount'", TextView.class);
    target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tv_use_count, "field 'tvUseCount'", TextView.class);
    // viewLine sits between the count and valid-day lookups but is a plain View with no cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvValidDay = Utils.findRequiredViewAsType(source, R.id.tv_valid_day, "field 'tvValidDay'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    // etNum is requested as the platform EditText.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws here. On the first call this.target is reset before the fields,
    // so the guard trips on any later call.
    TimeCardReturnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvTotalCount = null;
    target.tvLeaveCount = null;
    target.tvUseCount = null;
    target.viewLine = null;
    target.tvValidDay = null;
    target.tvMoney = null;
    target.ivReduce = null;
    target.etNum = null;
    target.ivAdd = null;
    target.tvSaleName = null;
  }
}
