/*
 * Fills BackGoodsSettlementActivity's view fields by finding each id in the activity's view tree
 * and casting it to the field's widget type. unbind sets them back to null. ButterKnife.bind(this)
 * in the activity reaches this class through its name. No click listeners are attached here.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class BackGoodsSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private BackGoodsSettlementActivity target;

  public BackGoodsSettlementActivity_ViewBinding(BackGoodsSettlementActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public BackGoodsSettlementActivity_ViewBinding(BackGoodsSettlementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the message names the field given here.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvFreePrice = Utils.findRequiredViewAsType(source, R.id.tv_free_price, "field 'tvFreePrice'", TextView.class);
    target.tvWaitPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_price, "field 'tvWaitPayPrice'", TextView.class);
    target.etFreePrice = Utils.findRequiredViewAsType(source, R.id.et_free_price, "field 'etFreePrice'", EditText.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.etReceivePrice = Utils.findRequiredViewAsType(source, R.id.et_receive_price, "field 'etReceivePrice'", EditText.class);
    target.llRootPayWay = Utils.findRequiredViewAsType(source, R.id.ll_root_pay_way, "field 'llRootPayWay'", LinearLayout.class);
    target.btSettlement = Utils.findRequiredViewAsType(source, R.id.bt_settlement, "field 'btSettlement'", Button.class);
  }

  @Override
  public void unbind() {
    BackGoodsSettlementActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be freed even while this binding object is still
    // held.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvTotalPrice = null;
    target.tvFreePrice = null;
    target.tvWaitPayPrice = null;
    target.etFreePrice = null;
    target.tvPayWay = null;
    target.etReceivePrice = null;
    target.llRootPayWay = null;
    target.btSettlement = null;
  }
}
