/*
 * Binds TimeCardDelayViewHolder's check image, top RelativeLayout, seven text fields and a divider
 * to the views under source, and unbind releases all ten. The constructor throws
 * IllegalStateException on the first id that is missing or of the wrong type. Fields assigned
 * before that lookup keep their views, while the rest stay unset.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills TimeCardDelayViewHolder's 10 view fields by id, and clears them in
 * unbind.
 */
public class TimeCardDelayViewHolder_ViewBinding implements Unbinder {
  private TimeCardDelayViewHolder target;

  @UiThread
  public TimeCardDelayViewHolder_ViewBinding(TimeCardDelayViewHolder target, View source) {
    this.target = target;

    // ivCheck must be an ImageView and rlTop a RelativeLayout; every other lookup except viewLine
    // requires a TextView.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvLeaveCount = Utils.findRequiredViewAsType(source, R.id.tv_leave_count, "field 'tvLeaveCount'", TextView.class);
    target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tv_use_count, "field 'tvUseCount'", TextView.class);
    target.tvValidDay = Utils.findRequiredViewAsType(source, R.id.tv_valid_day, "field 'tvValidDay'", TextView.class);
    // viewLine is taken as a plain View, so no cast can fail for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws. Otherwise this.target is reset and the
    // ten fields are nulled.
    TimeCardDelayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.rlTop = null;
    target.tvCode = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvTotalCount = null;
    target.tvLeaveCount = null;
    target.tvUseCount = null;
    target.tvValidDay = null;
    target.viewLine = null;
  }
}
