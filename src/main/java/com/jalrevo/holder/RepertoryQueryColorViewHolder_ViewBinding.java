/*
 * Fills three TextViews and one plain view of a RepertoryQueryColorViewHolder from source and
 * releases them in unbind. unbind throws if the bindings were already cleared.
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
 * ButterKnife binding: fills RepertoryQueryColorViewHolder's 4 view fields by id, and clears them
 * in unbind.
 */
public class RepertoryQueryColorViewHolder_ViewBinding implements Unbinder {
  private RepertoryQueryColorViewHolder target;

  @UiThread
  public RepertoryQueryColorViewHolder_ViewBinding(RepertoryQueryColorViewHolder target, View source) {
    this.target = target;

    // tv_color and tv_size are also bound by RepertoryColorSizeBodyViewHolder, and view_line_three
    // by RepertoryQueryBatchViewHolder. Lookup is confined to source, so each row finds its own
    // views.
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.viewLineThree = Utils.findRequiredView(source, R.id.view_line_three, "field 'viewLineThree'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RepertoryQueryColorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, the binding holds no reference to the holder.
    this.target = null;

    target.tvColor = null;
    target.tvSize = null;
    target.tvQty = null;
    target.viewLineThree = null;
  }
}
