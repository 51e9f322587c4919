/*
 * Binds SelectProductCategoryRightViewHolder's twelve fields, including the quantity controls, to
 * views under source, and unbind nulls every one. Two lookups use the app's own widget classes, so
 * the layout must declare those exact types or subclasses for construction to succeed.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;
import com.jalrevo.view.widget.MultipleLineTextView;

/**
 * ButterKnife binding: fills SelectProductCategoryRightViewHolder's 12 view fields by id, and
 * clears them in unbind.
 */
public class SelectProductCategoryRightViewHolder_ViewBinding implements Unbinder {
  private SelectProductCategoryRightViewHolder target;

  @UiThread
  public SelectProductCategoryRightViewHolder_ViewBinding(SelectProductCategoryRightViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // tvName is cast to MultipleLineTextView, not TextView; a plain TextView under tv_name makes
    // findRequiredViewAsType throw IllegalStateException.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MultipleLineTextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvUserqty = Utils.findRequiredViewAsType(source, R.id.tv_userqty, "field 'tvUserqty'", TextView.class);
    // ivReduce, etNum and ivAdd are bound independently; this class attaches no listeners and only
    // stores the views.
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.iv_xun = Utils.findRequiredViewAsType(source, R.id.iv_xun, "field 'iv_xun'", ImageView.class);
    // etNum must be a LastInputEditText, the second custom widget type this layout requires.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", LastInputEditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // checkbox uses R.id.checkbox in lower case and must be a CheckBox.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After the first unbind, target is null and this check throws. The local copy lets the twelve
    // fields be cleared after this.target is reset.
    SelectProductCategoryRightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvPrice = null;
    target.ivChoice = null;
    target.tvQty = null;
    target.tvUserqty = null;
    target.ivReduce = null;
    target.iv_xun = null;
    target.etNum = null;
    target.ivAdd = null;
    target.checkbox = null;
  }
}
