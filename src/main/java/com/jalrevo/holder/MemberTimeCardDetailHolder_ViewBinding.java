/*
 * Connects a MemberTimeCardDetailHolder to two TextViews found inside the source view. The holder
 * is kept in target so that unbind can later null those same fields. The constructor must run
 * first, and unbind may then be called at most once.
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
 * ButterKnife binding: fills MemberTimeCardDetailHolder's 2 view fields by id, and clears them in
 * unbind.
 */
public class MemberTimeCardDetailHolder_ViewBinding implements Unbinder {
  private MemberTimeCardDetailHolder target;

  @UiThread
  public MemberTimeCardDetailHolder_ViewBinding(MemberTimeCardDetailHolder target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberTimeCardDetailHolder target = this.target;
    // A second unbind finds target already null and throws here, instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_des = null;
  }
}
