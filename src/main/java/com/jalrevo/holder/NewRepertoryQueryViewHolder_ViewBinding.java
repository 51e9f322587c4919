/*
 * Fills the eleven view fields of a NewRepertoryQueryViewHolder from a row view and clears them on
 * unbind. The constructor resolves each field by resource id with a required, typed lookup.
 * unbind() drops its reference to the holder before nulling the same fields, which allows only one
 * unbind per binding. Field and id names match one to one, so adding a view to the holder means
 * adding both a lookup line and a matching clear line here.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewRepertoryQueryViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is the guard against a second
   * unbind.
   */
  private NewRepertoryQueryViewHolder target;

  /**
   * Any id that is missing from source, or whose view is not the stated class, makes this
   * constructor throw an IllegalStateException before the holder is fully set.
   */
  public NewRepertoryQueryViewHolder_ViewBinding(NewRepertoryQueryViewHolder target, View source) {
    this.target = target;

    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvRepertoryName = Utils.findRequiredViewAsType(source, R.id.tv_repertory_name, "field 'tvRepertoryName'", TextView.class);
    // The field and the id keep the same mixed-case name, so a rename in the layout must be copied
    // here as written.
    target.tv_repertory_hjNo = Utils.findRequiredViewAsType(source, R.id.tv_repertory_hjNo, "field 'tv_repertory_hjNo'", TextView.class);
    target.tvRepertoryCode = Utils.findRequiredViewAsType(source, R.id.tv_repertory_code, "field 'tvRepertoryCode'", TextView.class);
    target.tvRepertorySize = Utils.findRequiredViewAsType(source, R.id.tv_repertory_size, "field 'tvRepertorySize'", TextView.class);
    target.tvRepertoryQty = Utils.findRequiredViewAsType(source, R.id.tv_repertory_qty, "field 'tvRepertoryQty'", TextView.class);
    target.tvRepertorySell = Utils.findRequiredViewAsType(source, R.id.tv_repertory_sell, "field 'tvRepertorySell'", TextView.class);
    target.tvRepertoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_repertory_price, "field 'tvRepertoryPrice'", TextView.class);
    target.tvRepertoryMoney = Utils.findRequiredViewAsType(source, R.id.tv_repertory_money, "field 'tvRepertoryMoney'", TextView.class);
    // Package and odd quantities come from two separate ids, so the layout must define both even
    // when one is empty.
    target.tv_packageqty = Utils.findRequiredViewAsType(source, R.id.tv_packageqty, "field 'tv_packageqty'", TextView.class);
    target.tv_oddqty = Utils.findRequiredViewAsType(source, R.id.tv_oddqty, "field 'tv_oddqty'", TextView.class);
  }

  @Override
  public void unbind() {
    NewRepertoryQueryViewHolder target = this.target;
    // Throws if unbind() already ran, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above holds for every later call.
    this.target = null;

    target.ivProductIcon = null;
    target.tvRepertoryName = null;
    target.tv_repertory_hjNo = null;
    target.tvRepertoryCode = null;
    target.tvRepertorySize = null;
    target.tvRepertoryQty = null;
    target.tvRepertorySell = null;
    target.tvRepertoryPrice = null;
    target.tvRepertoryMoney = null;
    target.tv_packageqty = null;
    target.tv_oddqty = null;
  }
}
