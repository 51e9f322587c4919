/*
 * Sets and clears the tv_pay_way field of a NewRetailPayWayViewHolder; that holder's
 * ButterKnife.bind call creates this object with the row view.
 */
package com.jalrevo.retail.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewRetailPayWayViewHolder_ViewBinding implements Unbinder {
  private NewRetailPayWayViewHolder target;

  public NewRetailPayWayViewHolder_ViewBinding(NewRetailPayWayViewHolder target, View source) {
    this.target = target;

    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
  }

  @Override
  public void unbind() {
    NewRetailPayWayViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_way = null;
  }
}
