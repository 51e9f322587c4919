/*
 * Ties a ProductRepertoryViewHolder to six TextViews and two plain views found under source, and
 * undoes this in unbind. The constructor stores the holder in target and then assigns each field
 * in order. unbind reads target, throws if it was already cleared, and nulls all eight fields.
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
 * ButterKnife binding: fills ProductRepertoryViewHolder's 8 view fields by id, and clears them in
 * unbind. ProductRepertoryViewHolder carries no @BindView/@OnClick annotations, so the ids here
 * come from the R.id cases of its click handler and from its field names.
 */
public class ProductRepertoryViewHolder_ViewBinding implements Unbinder {
  private ProductRepertoryViewHolder target;

  @UiThread
  public ProductRepertoryViewHolder_ViewBinding(ProductRepertoryViewHolder target, View source) {
    this.target = target;

    // If any lookup throws, the fields assigned before it stay set on the holder. No binding
    // object is returned that could unbind them.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTakeCount = Utils.findRequiredViewAsType(source, R.id.tv_take_count, "field 'tvTakeCount'", TextView.class);
    target.tvHasCount = Utils.findRequiredViewAsType(source, R.id.tv_has_count, "field 'tvHasCount'", TextView.class);
    // viewColor and viewSize use findRequiredView, which does no type check, so any View subclass
    // under these ids is accepted. Only a missing id throws.
    target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
    target.viewSize = Utils.findRequiredView(source, R.id.view_size, "field 'viewSize'");
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRepertoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvName = null;
    target.tvTakeCount = null;
    target.tvHasCount = null;
    target.viewColor = null;
    target.viewSize = null;
    target.tvColor = null;
    target.tvSize = null;
  }
}
