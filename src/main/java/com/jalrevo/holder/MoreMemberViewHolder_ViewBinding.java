/*
 * Attaches the number and name TextViews of a MoreMemberViewHolder row to its fields. The holder
 * is kept in target so that unbind can clear them again, and a second unbind call throws.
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
 * ButterKnife binding: fills MoreMemberViewHolder's 2 view fields by id, and clears them in
 * unbind.
 */
public class MoreMemberViewHolder_ViewBinding implements Unbinder {
  private MoreMemberViewHolder target;

  @UiThread
  public MoreMemberViewHolder_ViewBinding(MoreMemberViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only inside source. It throws if the id is missing or the view is not a
    // TextView, and the string names the field in that error message.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvName = null;
  }
}
