/*
 * Binds the sixteen views of a PurchasePutRepertoryViewHolder row and nulls them in unbind. They
 * include text labels, an EditText, ImageViews, LinearLayouts, two Buttons, a MultipleLineTextView
 * and an untyped divider. The constructor resolves each id under source in the written order and
 * throws at the first missing or mistyped view. unbind must follow at most once, because a second
 * call finds target null and throws.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.MultipleLineTextView;

/**
 * ButterKnife binding: fills PurchasePutRepertoryViewHolder's 16 view fields by id, and clears
 * them in unbind. PurchasePutRepertoryViewHolder carries no @BindView/@OnClick annotations, so the
 * ids here come from the R.id cases of its click handler and from its field names.
 */
public class PurchasePutRepertoryViewHolder_ViewBinding implements Unbinder {
  private PurchasePutRepertoryViewHolder target;

  @UiThread
  public PurchasePutRepertoryViewHolder_ViewBinding(PurchasePutRepertoryViewHolder target, View source) {
    this.target = target;

    target.tvProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_product_index, "field 'tvProductIndex'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    // etNum must be an EditText for the type check to pass; a plain TextView under et_num would
    // throw here.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
    // tvProductName is cast to the app's MultipleLineTextView. The layout must therefore declare
    // that class, or a subclass, for tv_product_name.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", MultipleLineTextView.class);
    target.tvProductBar = Utils.findRequiredViewAsType(source, R.id.tv_product_bar, "field 'tvProductBar'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // viewLine is fetched with findRequiredView, which checks only that the id exists and returns
    // a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // Two Buttons are bound: btDelete from bt_delete and delete from delete. These are separate
    // ids, and both must exist.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    target.iv_xun = Utils.findRequiredViewAsType(source, R.id.iv_xun, "field 'iv_xun'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasePutRepertoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are reset so the holder drops every view reference. A field bound above
    // but left out here would keep its view.
    target.tvProductIndex = null;
    target.ivReduce = null;
    target.etNum = null;
    target.ivAdd = null;
    target.btDelete = null;
    target.tvProductName = null;
    target.tvProductBar = null;
    target.llContent = null;
    target.tvPrice = null;
    target.tvFinalPrice = null;
    target.tvTotal = null;
    target.viewLine = null;
    target.tvPresent = null;
    target.llPrice = null;
    target.delete = null;
    target.iv_xun = null;
  }
}
