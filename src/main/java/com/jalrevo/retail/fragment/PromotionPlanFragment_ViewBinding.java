/*
 * Binds the fragment's annotated view fields to views found by id in the given layout, and sets
 * them back to null on unbind.
 */
package com.jalrevo.retail.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PromotionPlanFragment_ViewBinding implements Unbinder {
  private PromotionPlanFragment target;

  /**
   * Each lookup is the required kind, so a layout missing one of these ids, or holding a view of
   * another type, fails here instead of leaving a null field.
   */
  public PromotionPlanFragment_ViewBinding(PromotionPlanFragment target, View source) {
    this.target = target;

    target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llTitleFullDeduction = Utils.findRequiredViewAsType(source, R.id.ll_title_full_deduction, "field 'llTitleFullDeduction'", LinearLayout.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.btChooseAll = Utils.findRequiredViewAsType(source, R.id.bt_choose_all, "field 'btChooseAll'", Button.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
    target.viewBlank = Utils.findRequiredView(source, R.id.view_blank, "field 'viewBlank'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBeyond = Utils.findRequiredViewAsType(source, R.id.tv_beyond, "field 'tvBeyond'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.viewReduce = Utils.findRequiredView(source, R.id.view_reduce, "field 'viewReduce'");
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PromotionPlanFragment target = this.target;
    // A second unbind on the same binding throws, so the fragment must unbind once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, then every field is nulled, so the fragment's view fields are
    // null between onDestroyView and the next bind.
    this.target = null;

    target.rvPromotion = null;
    target.tvDes = null;
    target.llTitle = null;
    target.llTitleFullDeduction = null;
    target.rvDetails = null;
    target.btChooseAll = null;
    target.btSure = null;
    target.viewBlank = null;
    target.tvName = null;
    target.tvBeyond = null;
    target.tvReduce = null;
    target.viewReduce = null;
    target.tvLast = null;
    target.llBt = null;
  }
}
