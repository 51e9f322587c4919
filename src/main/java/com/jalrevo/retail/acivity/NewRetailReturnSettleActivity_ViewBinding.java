/*
 * Binds the views of NewRetailReturnSettleActivity's layout to its fields, including totals, a
 * memo box and rows of payment options. Clicks on three of those views are routed to the
 * activity's onViewClicked(View). Only backImageView, iv_cash and iv_other_way receive listeners,
 * while the other payment rows are bound as fields with no listener attached here. Lookups search
 * the decor view or a given root and throw on a missing id or a wrong type. unbind may run once:
 * it clears the activity's fields and then removes the three listeners through the views it saved.
 */
package com.jalrevo.retail.acivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewRetailReturnSettleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value means this binding has
   * already been released.
   */
  private NewRetailReturnSettleActivity target;

  /**
   * Together with ivCashClick and ivOtherWayClick, holds a view whose listener unbind must detach
   * after the activity's own fields have been nulled.
   */
  private View backImageViewClick;

  private View ivCashClick;

  private View ivOtherWayClick;

  public NewRetailReturnSettleActivity_ViewBinding(NewRetailReturnSettleActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public NewRetailReturnSettleActivity_ViewBinding(final NewRetailReturnSettleActivity target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // The description names the field and the method so a missing backImageView reports both;
    // castView then rejects any view that is not an ImageView.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClick = view;
    // The anonymous listener keeps a reference to target and suppresses rapid repeated clicks
    // before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.billOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.billOrderRecyclerView, "field 'billOrderRecyclerView'", RecyclerView.class);
    target.totalNumTextView = Utils.findRequiredViewAsType(source, R.id.totalNumTextView, "field 'totalNumTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.collectTotalTextView = Utils.findRequiredViewAsType(source, R.id.collectTotalTextView, "field 'collectTotalTextView'", TextView.class);
    target.tvReceivedMoney = Utils.findRequiredViewAsType(source, R.id.tv_received_money, "field 'tvReceivedMoney'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_container_1, "field 'llContainer1'", LinearLayout.class);
    target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memoEditText, "field 'memoEditText'", EditText.class);
    target.tvWipeAmount = Utils.findRequiredViewAsType(source, R.id.tv_wipe_amount, "field 'tvWipeAmount'", TextView.class);
    target.llWipeZero = Utils.findRequiredViewAsType(source, R.id.ll_wipe_zero, "field 'llWipeZero'", LinearLayout.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.llDiscountAmount = Utils.findRequiredViewAsType(source, R.id.ll_discount_amount, "field 'llDiscountAmount'", LinearLayout.class);
    // Among the payment images only iv_cash and iv_other_way get a listener here; ivWechat, ivAli
    // and ivVipCard below are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.iv_cash, "field 'ivCash' and method 'onViewClicked'");
    target.ivCash = Utils.castView(view, R.id.iv_cash, "field 'ivCash'", ImageView.class);
    ivCashClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCashPay = Utils.findRequiredViewAsType(source, R.id.tv_cash_pay, "field 'tvCashPay'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
    target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    target.ivVipCard = Utils.findRequiredViewAsType(source, R.id.iv_vip_card, "field 'ivVipCard'", ImageView.class);
    target.tvVipPay = Utils.findRequiredViewAsType(source, R.id.tv_vip_pay, "field 'tvVipPay'", TextView.class);
    target.rlVipCard = Utils.findRequiredViewAsType(source, R.id.rl_vip_card, "field 'rlVipCard'", RelativeLayout.class);
    // iv_other_way is the second clickable payment image, and its click reaches the same
    // onViewClicked as cash, so the handler can only tell them apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.iv_other_way, "field 'ivOtherWay' and method 'onViewClicked'");
    target.ivOtherWay = Utils.castView(view, R.id.iv_other_way, "field 'ivOtherWay'", ImageView.class);
    ivOtherWayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOtherPay = Utils.findRequiredViewAsType(source, R.id.tv_other_pay, "field 'tvOtherPay'", TextView.class);
    target.rlOtherWay = Utils.findRequiredViewAsType(source, R.id.rl_other_way, "field 'rlOtherWay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Takes target into a local and nulls the field first, so a second unbind call fails the null
    // check and throws.
    NewRetailReturnSettleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released with the binding, and any later use of them
    // through the activity fails with a NullPointerException.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.billOrderRecyclerView = null;
    target.totalNumTextView = null;
    target.totalTextView = null;
    target.collectTotalTextView = null;
    target.tvReceivedMoney = null;
    target.llContainer = null;
    target.llContainer1 = null;
    target.memoEditText = null;
    target.tvWipeAmount = null;
    target.llWipeZero = null;
    target.tvDiscountAmount = null;
    target.llDiscountAmount = null;
    target.ivCash = null;
    target.tvCashPay = null;
    target.ivWechat = null;
    target.tvWxPay = null;
    target.rlWechat = null;
    target.ivAli = null;
    target.tvAliPay = null;
    target.rlAli = null;
    target.ivVipCard = null;
    target.tvVipPay = null;
    target.rlVipCard = null;
    target.ivOtherWay = null;
    target.tvOtherPay = null;
    target.rlOtherWay = null;

    // The saved ...Click views are the only remaining handles to these views; clearing their
    // listeners drops the references the listeners hold to the activity.
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    ivCashClick.setOnClickListener(null);
    ivCashClick = null;
    ivOtherWayClick.setOnClickListener(null);
    ivOtherWayClick = null;
  }
}
