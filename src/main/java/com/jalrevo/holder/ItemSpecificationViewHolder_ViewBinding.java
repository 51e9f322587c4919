/*
 * Binds the views of one item-specification row to the public fields of an
 * ItemSpecificationViewHolder, and releases them later. The constructor looks up each view by its
 * resource id inside source and casts it to the field's widget type. Construction either fills
 * every field or fails on the first view that is missing or of the wrong class. unbind reverses
 * this once, nulling the same fields so the holder stops holding the row's views.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ItemSpecificationViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the binding has already been
   * released.
   */
  private ItemSpecificationViewHolder target;

  public ItemSpecificationViewHolder_ViewBinding(ItemSpecificationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the requested class.
    // The quoted string names the field in that error message.
    target.tv_product_sizename = Utils.findRequiredViewAsType(source, R.id.tv_product_sizename, "field 'tv_product_sizename'", TextView.class);
    target.tv_product_sizecode = Utils.findRequiredViewAsType(source, R.id.tv_product_sizecode, "field 'tv_product_sizecode'", TextView.class);
    target.sw_defsizeflag = Utils.findRequiredViewAsType(source, R.id.sw_defsizeflag, "field 'sw_defsizeflag'", Switch.class);
    target.tv_pricingtype = Utils.findRequiredViewAsType(source, R.id.tv_pricingtype, "field 'tv_pricingtype'", TextView.class);
    target.tv_stockout = Utils.findRequiredViewAsType(source, R.id.tv_stockout, "field 'tv_stockout'", TextView.class);
    target.tv_sellprice = Utils.findRequiredViewAsType(source, R.id.tv_sellprice, "field 'tv_sellprice'", TextView.class);
    target.tv_mprice1 = Utils.findRequiredViewAsType(source, R.id.tv_mprice1, "field 'tv_mprice1'", TextView.class);
    target.tv_mprice2 = Utils.findRequiredViewAsType(source, R.id.tv_mprice2, "field 'tv_mprice2'", TextView.class);
    target.tv_mprice3 = Utils.findRequiredViewAsType(source, R.id.tv_mprice3, "field 'tv_mprice3'", TextView.class);
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    target.rl_edit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rl_edit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ItemSpecificationViewHolder target = this.target;
    // The reference is cleared before the fields are nulled, so unbind works only once: a second
    // call finds null here and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_sizename = null;
    target.tv_product_sizecode = null;
    target.sw_defsizeflag = null;
    target.tv_pricingtype = null;
    target.tv_stockout = null;
    target.tv_sellprice = null;
    target.tv_mprice1 = null;
    target.tv_mprice2 = null;
    target.tv_mprice3 = null;
    target.rl_delete = null;
    target.rl_edit = null;
  }
}
