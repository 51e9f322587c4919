/*
 * Binds SelectColorGroupViewHolder's name and code text, its selection image and its
 * RelativeLayout container to views under source, and unbind releases them.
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
 * ButterKnife binding: fills SelectColorGroupViewHolder's 4 view fields by id, and clears them in
 * unbind.
 */
public class SelectColorGroupViewHolder_ViewBinding implements Unbinder {
  private SelectColorGroupViewHolder target;

  @UiThread
  public SelectColorGroupViewHolder_ViewBinding(SelectColorGroupViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // rlSelect is cast to RelativeLayout, so the layout element with id rl_select must be a
    // RelativeLayout or subclass, not merely a ViewGroup.
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If unbind already ran, target is null and the call throws. Otherwise the reference is taken
    // locally, the binding's copy is cleared, and the four fields are nulled.
    SelectColorGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.ivSelect = null;
    target.rlSelect = null;
  }
}
