/*
 * Binds the single tvTime TextView of one MemberNotifyRecordViewHolder row and nulls it on unbind;
 * the id must be present under source.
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
 * ButterKnife binding: fills MemberNotifyRecordViewHolder's 1 view field by id, and clears them in
 * unbind.
 */
public class MemberNotifyRecordViewHolder_ViewBinding implements Unbinder {
  private MemberNotifyRecordViewHolder target;

  @UiThread
  public MemberNotifyRecordViewHolder_ViewBinding(MemberNotifyRecordViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_time is missing or is not a TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberNotifyRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is already null.
    this.target = null;

    target.tvTime = null;
  }
}
