/*
 * Binds MoreSpecViewHolder's name and price texts from its item view and nulls them again in
 * unbind, which throws if run a second time.
 */
package com.jalrevo.retail.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills MoreSpecViewHolder's 2 view fields by id, and clears them in unbind.
 */
public class MoreSpecViewHolder_ViewBinding implements Unbinder {
  private MoreSpecViewHolder target;

  /**
   * Only the source-view form exists, so the caller supplies the item view that tv_name and
   * tv_price are searched under.
   */
  @UiThread
  public MoreSpecViewHolder_ViewBinding(MoreSpecViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSpecViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
  }
}
