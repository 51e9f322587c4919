/*
 * Binds the six TextViews of a ProductSaleDetailViewHolder row, from tv_num through tv_operator,
 * and releases them in unbind. target is the only state: the constructor sets it, and unbind
 * checks and clears it. Afterwards the holder is no longer reachable from this object.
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
 * ButterKnife binding: fills ProductSaleDetailViewHolder's 6 view fields by id, and clears them in
 * unbind. ProductSaleDetailViewHolder carries no @BindView/@OnClick annotations, so the ids here
 * come from the R.id cases of its click handler and from its field names.
 */
public class ProductSaleDetailViewHolder_ViewBinding implements Unbinder {
  private ProductSaleDetailViewHolder target;

  @UiThread
  public ProductSaleDetailViewHolder_ViewBinding(ProductSaleDetailViewHolder target, View source) {
    this.target = target;

    // Each id is searched within source only. tv_price here therefore resolves to the view
    // carrying that id in this row's layout, even though other holders bind the same id.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_rramt = Utils.findRequiredViewAsType(source, R.id.tv_rramt, "field 'tv_rramt'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_billno = Utils.findRequiredViewAsType(source, R.id.tv_billno, "field 'tv_billno'", TextView.class);
    target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSaleDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so a repeat call fails at the check above.
    this.target = null;

    target.tv_num = null;
    target.tv_rramt = null;
    target.tv_price = null;
    target.tv_time = null;
    target.tv_billno = null;
    target.tv_operator = null;
  }
}
