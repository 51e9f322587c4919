/*
 * Fills LimitSaleViewHolder's name, sort, residue and promotion texts from the item view passed
 * in, and clears them on unbind. With no listeners to remove, the holder reference is the only
 * state, and nulling it first makes a second unbind throw.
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
 * ButterKnife binding: fills LimitSaleViewHolder's 4 view fields by id, and clears them in unbind.
 */
public class LimitSaleViewHolder_ViewBinding implements Unbinder {
  private LimitSaleViewHolder target;

  @UiThread
  public LimitSaleViewHolder_ViewBinding(LimitSaleViewHolder target, View source) {
    this.target = target;

    // The string names the field in the exception raised when tv_name is missing or is not a
    // TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitSaleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSort = null;
    target.tvResidue = null;
    target.tvPromotion = null;
  }
}
