/*
 * Fills four TextViews and one untyped divider view of a RepertoryQueryBatchViewHolder from
 * source, and clears them in unbind. The holder is held in target between these calls, and unbind
 * runs only once; a second call throws.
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
 * ButterKnife binding: fills RepertoryQueryBatchViewHolder's 5 view fields by id, and clears them
 * in unbind.
 */
public class RepertoryQueryBatchViewHolder_ViewBinding implements Unbinder {
  private RepertoryQueryBatchViewHolder target;

  @UiThread
  public RepertoryQueryBatchViewHolder_ViewBinding(RepertoryQueryBatchViewHolder target, View source) {
    this.target = target;

    // All ids are resolved inside source, so tv_price and tv_total here do not clash with the same
    // ids in other holders' layouts.
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // viewLineThree only has to exist: findRequiredView performs no cast, so any View type is
    // accepted.
    target.viewLineThree = Utils.findRequiredView(source, R.id.view_line_three, "field 'viewLineThree'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RepertoryQueryBatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatch = null;
    target.tvPrice = null;
    target.tvQty = null;
    target.tvTotal = null;
    target.viewLineThree = null;
  }
}
