/*
 * Binds the thirteen views of one LabelViewHolder row. These are name, code, color-size, unit,
 * promotion, sell and member texts, a print description, a number input between reduce and add
 * icons, the color-size container and a delete icon. The constructor writes each typed view into
 * the holder; unbind reverses this and may run only once.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;

/**
 * ButterKnife binding: fills LabelViewHolder's 13 view fields by id, and clears them in unbind.
 */
public class LabelViewHolder_ViewBinding implements Unbinder {
  private LabelViewHolder target;

  @UiThread
  public LabelViewHolder_ViewBinding(LabelViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvColorSize = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'tvColorSize'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvPrintDes = Utils.findRequiredViewAsType(source, R.id.tv_print_des, "field 'tvPrintDes'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    // Unlike the plain ImageViews around it, etNum must be a LastInputEditText in the layout; any
    // other type makes the lookup throw.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", LastInputEditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // llColorSize is bound as a LinearLayout, so replacing that container with another layout type
    // breaks the binding.
    target.llColorSize = Utils.findRequiredViewAsType(source, R.id.ll_color_size, "field 'llColorSize'", LinearLayout.class);
    // iv_del keeps the underscore form of its id, unlike the other camel-case fields.
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeat unbind throws, so owners must unbind each binding exactly
    // once.
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.tvColorSize = null;
    target.tvUnit = null;
    target.tvPromotion = null;
    target.tvSell = null;
    target.tvMember = null;
    target.tvPrintDes = null;
    target.ivReduce = null;
    target.etNum = null;
    target.ivAdd = null;
    target.llColorSize = null;
    target.iv_del = null;
  }
}
