/*
 * Wires KcSellViewHolder's eleven public fields to views found by id inside a row view, and clears
 * them again on unbind. The constructor assigns the fields in declaration order. It stops with an
 * exception at the first id that is missing or of the wrong widget class, and the fields assigned
 * before it stay set. unbind works once: it drops its own target reference first, then nulls every
 * field so the holder stops referencing the row's views.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class KcSellViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards.
   */
  private KcSellViewHolder target;

  public KcSellViewHolder_ViewBinding(KcSellViewHolder target, View source) {
    this.target = target;

    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.btn_glShop = Utils.findRequiredViewAsType(source, R.id.btn_glShop, "field 'btn_glShop'", TextView.class);
    target.tv_shopCode = Utils.findRequiredViewAsType(source, R.id.tv_shopCode, "field 'tv_shopCode'", TextView.class);
    target.tv_shopNum = Utils.findRequiredViewAsType(source, R.id.tv_shopNum, "field 'tv_shopNum'", TextView.class);
    target.tv_shopSpe = Utils.findRequiredViewAsType(source, R.id.tv_shopSpe, "field 'tv_shopSpe'", TextView.class);
    target.tv_rkNum = Utils.findRequiredViewAsType(source, R.id.tv_rkNum, "field 'tv_rkNum'", TextView.class);
    // This is the one lookup cast to LinearLayout; any other view class under ll_glDate makes this
    // line throw.
    target.ll_glDate = Utils.findRequiredViewAsType(source, R.id.ll_glDate, "field 'll_glDate'", LinearLayout.class);
    target.tv_glshopName = Utils.findRequiredViewAsType(source, R.id.tv_glshopName, "field 'tv_glshopName'", TextView.class);
    target.tv_glshopCode = Utils.findRequiredViewAsType(source, R.id.tv_glshopCode, "field 'tv_glshopCode'", TextView.class);
    target.tv_glshopSpe = Utils.findRequiredViewAsType(source, R.id.tv_glshopSpe, "field 'tv_glshopSpe'", TextView.class);
    target.tv_glshopNum = Utils.findRequiredViewAsType(source, R.id.tv_glshopNum, "field 'tv_glshopNum'", TextView.class);
  }

  @Override
  public void unbind() {
    KcSellViewHolder target = this.target;
    // Guards against a double release: the first call leaves target null, so a second call ends
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_name = null;
    target.btn_glShop = null;
    target.tv_shopCode = null;
    target.tv_shopNum = null;
    target.tv_shopSpe = null;
    target.tv_rkNum = null;
    target.ll_glDate = null;
    target.tv_glshopName = null;
    target.tv_glshopCode = null;
    target.tv_glshopSpe = null;
    target.tv_glshopNum = null;
  }
}
