/*
 * Ties StockTalkingProductViewHolder to its row layout. The constructor runs thirteen lookups in
 * source, each checking that the id exists and the view has the field's declared class, and writes
 * each result into the holder. unbind then nulls the same thirteen fields so the holder keeps no
 * views. Only one unbind per binding is allowed.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;
import com.jalrevo.view.widget.MultipleLineTextView;

public class StockTalkingProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null to detect a repeat call.
   */
  private StockTalkingProductViewHolder target;

  @UiThread
  public StockTalkingProductViewHolder_ViewBinding(StockTalkingProductViewHolder target,
      View source) {
    this.target = target;

    // The view at tv_product_name must be a MultipleLineTextView, and the one at et_num below must
    // be a LastInputEditText, or the lookup fails.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", MultipleLineTextView.class);
    target.tvProductBar = Utils.findRequiredViewAsType(source, R.id.tv_product_bar, "field 'tvProductBar'", TextView.class);
    target.tvProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_product_index, "field 'tvProductIndex'", TextView.class);
    target.tvNowCount = Utils.findRequiredViewAsType(source, R.id.tv_now_count, "field 'tvNowCount'", TextView.class);
    target.tvProfitCount = Utils.findRequiredViewAsType(source, R.id.tv_profit_count, "field 'tvProfitCount'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.iv_xun = Utils.findRequiredViewAsType(source, R.id.iv_xun, "field 'iv_xun'", ImageView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", LastInputEditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.llModifyCount = Utils.findRequiredViewAsType(source, R.id.ll_modify_count, "field 'llModifyCount'", LinearLayout.class);
    // Two separate Buttons are bound, from ids delete and bt_delete, into the fields delete and
    // btDelete.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
    target.LL_item = Utils.findRequiredViewAsType(source, R.id.LL_item, "field 'LL_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockTalkingProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields; without this step a second unbind would not throw.
    this.target = null;

    target.tvProductName = null;
    target.tvProductBar = null;
    target.tvProductIndex = null;
    target.tvNowCount = null;
    target.tvProfitCount = null;
    target.ivReduce = null;
    target.iv_xun = null;
    target.etNum = null;
    target.ivAdd = null;
    target.llModifyCount = null;
    target.delete = null;
    target.btDelete = null;
    target.LL_item = null;
  }
}
