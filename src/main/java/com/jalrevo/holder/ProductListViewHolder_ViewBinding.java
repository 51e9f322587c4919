/*
 * Hooks a ProductListViewHolder to the twelve views of one product row: one ImageView icon, a set
 * of TextView labels and the ImageView delete, subtract and add controls. The constructor resolves
 * every id against source in the written order, and the holder keeps the views. unbind must follow
 * at most once; it sets every field back to null so the holder keeps no view references.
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
 * ButterKnife binding: fills ProductListViewHolder's 12 view fields by id, and clears them in
 * unbind. ProductListViewHolder carries no @BindView/@OnClick annotations, so the ids here come
 * from the R.id cases of its click handler and from its field names.
 */
public class ProductListViewHolder_ViewBinding implements Unbinder {
  private ProductListViewHolder target;

  @UiThread
  public ProductListViewHolder_ViewBinding(ProductListViewHolder target, View source) {
    this.target = target;

    // Field names are camel case while ids use underscores, for example ivProductIcon is found by
    // R.id.iv_product_icon. A rename on either side must be mirrored both here and in unbind.
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvChangePrice = Utils.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tvChangePrice'", TextView.class);
    // ivDelete, ivSubtract and ivAdd are bound as ImageView, so the layout must use ImageView or a
    // subclass for these ids.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.ivSubtract = Utils.findRequiredViewAsType(source, R.id.iv_subtract, "field 'ivSubtract'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first sends a second unbind call into the IllegalStateException above, rather
    // than clearing the fields twice.
    this.target = null;

    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvBarCode = null;
    target.tvPrice = null;
    target.tvChangePrice = null;
    target.ivDelete = null;
    target.tvDiscountPrice = null;
    target.tvOldPrice = null;
    target.ivSubtract = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.tvTotalPrice = null;
  }
}
