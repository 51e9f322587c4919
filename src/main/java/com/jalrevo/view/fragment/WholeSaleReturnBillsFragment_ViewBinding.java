/*
 * Connects the fragment's six annotated view fields to views in the inflated layout, and clears
 * them again. The constructor looks up each field by id and type, and unbind sets the same fields
 * back to null. A second unbind throws, so each binding can be unbound only once.
 */
package com.jalrevo.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSaleReturnBillsFragment_ViewBinding implements Unbinder {
  private WholeSaleReturnBillsFragment target;

  @UiThread
  public WholeSaleReturnBillsFragment_ViewBinding(WholeSaleReturnBillsFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view there is of another type.
    target.rvWholeSaleBills = Utils.findRequiredViewAsType(source, R.id.rv_want_product_apply, "field 'rvWholeSaleBills'", RecyclerView.class);
    target.tv_hjamt = Utils.findRequiredViewAsType(source, R.id.tv_hjamt, "field 'tv_hjamt'", TextView.class);
    target.tv_qkamt = Utils.findRequiredViewAsType(source, R.id.tv_qkamt, "field 'tv_qkamt'", TextView.class);
    target.tv_yjamt = Utils.findRequiredViewAsType(source, R.id.tv_yjamt, "field 'tv_yjamt'", TextView.class);
    target.tv_mfamt = Utils.findRequiredViewAsType(source, R.id.tv_mfamt, "field 'tv_mfamt'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WholeSaleReturnBillsFragment target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWholeSaleBills = null;
    target.tv_hjamt = null;
    target.tv_qkamt = null;
    target.tv_yjamt = null;
    target.tv_mfamt = null;
    target.ll_bottom = null;
  }
}
