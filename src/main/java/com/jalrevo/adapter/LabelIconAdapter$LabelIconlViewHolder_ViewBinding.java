/*
 * Connects the tv_icon text view of a label row to LabelIconlViewHolder.tvIcon. unbind clears that
 * field and throws IllegalStateException if it is called twice. ButterKnife.bind in the holder's
 * constructor creates this binding.
 */
package com.jalrevo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class LabelIconAdapter$LabelIconlViewHolder_ViewBinding implements Unbinder {
  private LabelIconAdapter.LabelIconlViewHolder target;

  public LabelIconAdapter$LabelIconlViewHolder_ViewBinding(
      LabelIconAdapter.LabelIconlViewHolder target, View source) {
    this.target = target;

    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelIconAdapter.LabelIconlViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIcon = null;
  }
}
