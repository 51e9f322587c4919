/*
 * Connects the views of one goods list row to the fields of a GoodsInfoAdapter.GoodsInfoHolder and
 * later disconnects them. The constructor looks up each view by resource id under the row's root
 * view and stores it in the matching holder field. unbind nulls those same fields and can run only
 * once per binding. ButterKnife.bind, called from the holder's constructor, builds this object, so
 * the holder's fields are filled as soon as the holder exists.
 */
package com.jalrevo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class GoodsInfoAdapter$GoodsInfoHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private GoodsInfoAdapter.GoodsInfoHolder target;

  /**
   * source is the inflated row root; every lookup below searches its subtree and throws if an id
   * is missing or has the wrong view type.
   */
  public GoodsInfoAdapter$GoodsInfoHolder_ViewBinding(GoodsInfoAdapter.GoodsInfoHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field only so a lookup failure can report which binding broke.
    target.productPicImageView = Utils.findRequiredViewAsType(source, R.id.productPicImageView, "field 'productPicImageView'", ImageView.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
    target.barcodeTextView = Utils.findRequiredViewAsType(source, R.id.barcodeTextView, "field 'barcodeTextView'", TextView.class);
    // The layout id tv_price differs from the field name priceTextView, so renaming either side
    // must keep this pair together.
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // line is a plain View, so the untyped lookup is used and no cast is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.tv_units = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'tv_units'", TextView.class);
    target.tv_purchase_price = Utils.findRequiredViewAsType(source, R.id.tv_purchase_price, "field 'tv_purchase_price'", TextView.class);
    target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.tv_standard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tv_standard'", TextView.class);
    target.tv_whole_price = Utils.findRequiredViewAsType(source, R.id.tv_whole_price, "field 'tv_whole_price'", TextView.class);
    target.tv_promotion_price = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tv_promotion_price'", TextView.class);
    target.tv_repertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'tv_repertory'", TextView.class);
    target.tv_production_place = Utils.findRequiredViewAsType(source, R.id.tv_production_place, "field 'tv_production_place'", TextView.class);
    // deleteMarkImageView is the mark that GoodsInfoAdapter shows and toggles when rows are
    // clicked in edit mode.
    target.deleteMarkImageView = Utils.findRequiredViewAsType(source, R.id.deleteMarkImageView, "field 'deleteMarkImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsInfoAdapter.GoodsInfoHolder target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.productPicImageView = null;
    target.productNameTextView = null;
    target.barcodeTextView = null;
    target.priceTextView = null;
    target.iv_arrow = null;
    target.line = null;
    target.ll_left = null;
    target.ll_right = null;
    target.tv_units = null;
    target.tv_purchase_price = null;
    target.tv_vip_price = null;
    target.tv_supplier = null;
    target.tv_brand = null;
    target.tv_standard = null;
    target.tv_whole_price = null;
    target.tv_promotion_price = null;
    target.tv_repertory = null;
    target.tv_production_place = null;
    target.deleteMarkImageView = null;
  }
}
