/*
 * Binds the seven views of one ApplySelectProductViewHolder row by id and releases them later. The
 * constructor looks up each id under the given source view and writes the typed view into the
 * holder's fields. unbind sets those fields back to null and may run only once per binding.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills ApplySelectProductViewHolder's 7 view fields by id, and clears them
 * in unbind. ApplySelectProductViewHolder carries no @BindView/@OnClick annotations, so the ids
 * here come from the R.id cases of its click handler and from its field names.
 */
public class ApplySelectProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ApplySelectProductViewHolder target;

  @UiThread
  public ApplySelectProductViewHolder_ViewBinding(ApplySelectProductViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws
    // IllegalStateException naming the quoted field, so the row layout must hold all seven ids.
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.tvProductSize = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tvProductSize'", TextView.class);
    target.tvProductBar = Utils.findRequiredViewAsType(source, R.id.tv_product_bar, "field 'tvProductBar'", TextView.class);
    target.tvProductRepertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_product_repertory_count, "field 'tvProductRepertoryCount'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySelectProductViewHolder target = this.target;
    // Throws on a second call, so each binding can be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvProductType = null;
    target.tvProductSize = null;
    target.tvProductBar = null;
    target.tvProductRepertoryCount = null;
    target.ivDelete = null;
  }
}
