/*
 * Fills and later clears the ten view fields of a PurchaseReturnByBillsViewHolder. The constructor
 * looks up each id in the given item view and casts it to the field's declared type, including the
 * two custom widgets MultipleLineTextView and LastInputEditText. unbind may run only once; it
 * drops its own reference to the holder and then resets every field to null.
 */
package com.jalrevo.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;
import com.jalrevo.view.widget.MultipleLineTextView;

public class PurchaseReturnByBillsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private PurchaseReturnByBillsViewHolder target;

  @UiThread
  public PurchaseReturnByBillsViewHolder_ViewBinding(PurchaseReturnByBillsViewHolder target,
      View source) {
    this.target = target;

    // The view at tv_product_name must be a MultipleLineTextView; a plain TextView there makes
    // this lookup throw IllegalStateException.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", MultipleLineTextView.class);
    target.tvProductBar = Utils.findRequiredViewAsType(source, R.id.tv_product_bar, "field 'tvProductBar'", TextView.class);
    target.tvProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_product_index, "field 'tvProductIndex'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Same exact-type rule for the quantity field: the view at et_num must be a LastInputEditText.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", LastInputEditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.iv_xun = Utils.findRequiredViewAsType(source, R.id.iv_xun, "field 'iv_xun'", ImageView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseReturnByBillsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call is stopped by the check above.
    this.target = null;

    // Dropping each view reference means the holder no longer retains its views after unbind.
    target.tvProductName = null;
    target.tvProductBar = null;
    target.tvProductIndex = null;
    target.tvPrice = null;
    target.etNum = null;
    target.tvTotal = null;
    target.tvPresent = null;
    target.iv_xun = null;
    target.ivReduce = null;
    target.ivAdd = null;
  }

}
