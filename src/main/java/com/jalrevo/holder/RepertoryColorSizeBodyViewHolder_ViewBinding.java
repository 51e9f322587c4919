/*
 * Attaches three TextViews, an EditText and a RelativeLayout from source to a
 * RepertoryColorSizeBodyViewHolder, and clears them in unbind. target is set in the constructor
 * and consumed by unbind, which throws if run a second time.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills RepertoryColorSizeBodyViewHolder's 5 view fields by id, and clears
 * them in unbind.
 */
public class RepertoryColorSizeBodyViewHolder_ViewBinding implements Unbinder {
  private RepertoryColorSizeBodyViewHolder target;

  @UiThread
  public RepertoryColorSizeBodyViewHolder_ViewBinding(RepertoryColorSizeBodyViewHolder target, View source) {
    this.target = target;

    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvColorSize = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'tvColorSize'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // etRepertory must be an EditText and rlRepertory a RelativeLayout. Any other class under
    // these ids makes the type check throw with the field name.
    target.etRepertory = Utils.findRequiredViewAsType(source, R.id.et_repertory, "field 'etRepertory'", EditText.class);
    target.rlRepertory = Utils.findRequiredViewAsType(source, R.id.rl_repertory, "field 'rlRepertory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepertoryColorSizeBodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field writes, so a repeat call fails at the check instead of clearing
    // again.
    this.target = null;

    target.tvColor = null;
    target.tvColorSize = null;
    target.tvSize = null;
    target.etRepertory = null;
    target.rlRepertory = null;
  }
}
