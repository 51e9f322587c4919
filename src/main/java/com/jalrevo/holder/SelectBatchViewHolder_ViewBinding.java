/*
 * Binds SelectBatchViewHolder's fields to the views under source at construction and releases them
 * in unbind, which may be called only once.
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
 * ButterKnife binding: fills SelectBatchViewHolder's 4 view fields by id, and clears them in
 * unbind.
 */
public class SelectBatchViewHolder_ViewBinding implements Unbinder {
  private SelectBatchViewHolder target;

  @UiThread
  public SelectBatchViewHolder_ViewBinding(SelectBatchViewHolder target, View source) {
    this.target = target;

    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    // Only viewDivide is taken as a plain View; the three text fields must resolve to TextView or
    // a subclass, or construction throws.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBatchViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.tvText = null;
    target.tvStock = null;
    target.viewDivide = null;
  }
}
