/*
 * Connects the seven view fields of a MemberRecordViewHolder to views found by id in a row view,
 * and nulls them in unbind. Each lookup throws on a missing id or a wrong widget class, and the
 * error message names the field. unbind clears its target before the fields, so a second call
 * throws.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class MemberRecordViewHolder_ViewBinding implements Unbinder {
  private MemberRecordViewHolder target;

  public MemberRecordViewHolder_ViewBinding(MemberRecordViewHolder target, View source) {
    this.target = target;

    // This is the only lookup cast to ImageView; every other view bound in this constructor must
    // be a TextView.
    target.iv_product_icon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'iv_product_icon'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_code = Utils.findRequiredViewAsType(source, R.id.tv_shop_code, "field 'tv_shop_code'", TextView.class);
    // The field and the id share the spelling tv_shop_uiut, so renaming only one side breaks this
    // lookup.
    target.tv_shop_uiut = Utils.findRequiredViewAsType(source, R.id.tv_shop_uiut, "field 'tv_shop_uiut'", TextView.class);
    target.tv_shop_size = Utils.findRequiredViewAsType(source, R.id.tv_shop_size, "field 'tv_shop_size'", TextView.class);
    target.tv_buy_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tv_buy_time'", TextView.class);
    target.tv_amt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tv_amt'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_product_icon = null;
    target.tv_shop_name = null;
    target.tv_shop_code = null;
    target.tv_shop_uiut = null;
    target.tv_shop_size = null;
    target.tv_buy_time = null;
    target.tv_amt = null;
  }
}
