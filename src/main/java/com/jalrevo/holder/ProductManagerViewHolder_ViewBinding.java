/*
 * Fills the twenty-seven view fields of a ProductManagerViewHolder from one row view and clears
 * them on unbind. The constructor does a required lookup per field, typed for most and untyped for
 * the two plain View fields. unbind() drops its reference to the holder first and then nulls each
 * field, so it can run only once. The field list here must match the holder's public fields and
 * the layout's ids. If any field is added in only one place, either it stays null or construction
 * throws.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ProductManagerViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value means the binding is spent.
   */
  private ProductManagerViewHolder target;

  /**
   * Lookups run in this order and stop at the first failure: a missing id or wrong view class
   * throws an IllegalStateException, so fields after it stay unset.
   */
  public ProductManagerViewHolder_ViewBinding(ProductManagerViewHolder target, View source) {
    this.target = target;

    // The id carries a _manage suffix that the field name lacks, so this row's layout uses a
    // different id from other product-icon rows.
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon_manage, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductBarcode = Utils.findRequiredViewAsType(source, R.id.tv_product_barcode, "field 'tvProductBarcode'", TextView.class);
    // Looked up as ImageView, matching the holder's field type despite the tv_ name.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", ImageView.class);
    // Untyped required lookup: it only checks that the id exists and returns the View as is.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    // view_line is also fetched untyped, so any view class under that id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    // Each ll_ group is resolved as a LinearLayout, so changing the layout's container class would
    // make this throw.
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvPfPrice = Utils.findRequiredViewAsType(source, R.id.tv_pf_price, "field 'tvPfPrice'", TextView.class);
    target.tvInPrice = Utils.findRequiredViewAsType(source, R.id.tv_in_price, "field 'tvInPrice'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.tvGrocers = Utils.findRequiredViewAsType(source, R.id.tv_grocers, "field 'tvGrocers'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    // The field name keeps the spelling of its id, so both must change together.
    target.tvAddrss = Utils.findRequiredViewAsType(source, R.id.tv_addrss, "field 'tvAddrss'", TextView.class);
    target.tvRepertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_repertory_count, "field 'tvRepertoryCount'", TextView.class);
    target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
    target.tv_promotion_start = Utils.findRequiredViewAsType(source, R.id.tv_promotion_start, "field 'tv_promotion_start'", TextView.class);
    target.tv_promotion_end = Utils.findRequiredViewAsType(source, R.id.tv_promotion_end, "field 'tv_promotion_end'", TextView.class);
    target.ll_new_three = Utils.findRequiredViewAsType(source, R.id.ll_new_three, "field 'll_new_three'", LinearLayout.class);
    target.tv_lowest_price = Utils.findRequiredViewAsType(source, R.id.tv_lowest_price, "field 'tv_lowest_price'", TextView.class);
    target.tv_profit_rate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tv_profit_rate'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductManagerViewHolder target = this.target;
    // Throws if this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the check above rejects any later call.
    this.target = null;

    // Clears fields in the same order as the constructor set them, so the holder drops every view
    // reference.
    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvProductBarcode = null;
    target.tvStatus = null;
    target.view = null;
    target.tvProductPrice = null;
    target.viewLine = null;
    target.tvUnit = null;
    target.tvSpec = null;
    target.llOne = null;
    target.tvPfPrice = null;
    target.tvInPrice = null;
    target.llTwo = null;
    target.tvMemberPrice = null;
    target.tvPromotionPrice = null;
    target.llThree = null;
    target.tvGrocers = null;
    target.tvBrand = null;
    target.llFour = null;
    target.tvAddrss = null;
    target.tvRepertoryCount = null;
    target.llFive = null;
    target.tv_promotion_start = null;
    target.tv_promotion_end = null;
    target.ll_new_three = null;
    target.tv_lowest_price = null;
    target.tv_profit_rate = null;
  }
}
