/*
 * Binds the four text views of one DeliveryBillDetailViewHolder row (tv_goods_info, tv_unit,
 * tv_application_num and tv_shipment_num) into the holder's fields, and nulls them again on
 * unbind. The field names keep the underscores of the ids they come from.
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
 * ButterKnife binding: fills DeliveryBillDetailViewHolder's 4 view fields by id, and clears them
 * in unbind. DeliveryBillDetailViewHolder carries no @BindView/@OnClick annotations, so the ids
 * here come from the R.id cases of its click handler and from its field names.
 */
public class DeliveryBillDetailViewHolder_ViewBinding implements Unbinder {
  private DeliveryBillDetailViewHolder target;

  @UiThread
  public DeliveryBillDetailViewHolder_ViewBinding(DeliveryBillDetailViewHolder target, View source) {
    this.target = target;

    // All four views must be TextViews under source; a missing or mistyped id throws
    // IllegalStateException carrying the quoted field text.
    target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_application_num = Utils.findRequiredViewAsType(source, R.id.tv_application_num, "field 'tv_application_num'", TextView.class);
    target.tv_shipment_num = Utils.findRequiredViewAsType(source, R.id.tv_shipment_num, "field 'tv_shipment_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryBillDetailViewHolder target = this.target;
    // A binding is single-use: after one unbind, target is null and any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_info = null;
    target.tv_unit = null;
    target.tv_application_num = null;
    target.tv_shipment_num = null;
  }
}
