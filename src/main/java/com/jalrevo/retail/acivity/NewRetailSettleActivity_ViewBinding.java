/*
 * Binds the views of NewRetailSettleActivity into the activity's fields and wires its click
 * handling, then undoes both in unbind. The constructor looks each view up by resource id, casts
 * it to the declared widget type and attaches debounced click listeners to seven views, all
 * forwarding to the activity's onViewClicked. Those seven views are also kept in this object's own
 * fields, because unbind needs them to detach the listeners after the activity's fields are
 * cleared. A binding can be unbound once; a second unbind throws.
 */
package com.jalrevo.retail.acivity;

import android.support.constraint.ConstraintLayout;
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

/**
 * One instance serves one activity; target is non-null from construction until unbind, and its
 * null value is what marks the binding as cleared.
 */
public class NewRetailSettleActivity_ViewBinding implements Unbinder {
  private NewRetailSettleActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other six view fields below
   * follow the same pattern.
   */
  private View backImageViewView;

  private View ivCashView;

  private View ivWechatView;

  private View ivAliView;

  private View ivVipCardView;

  private View ivOtherWayView;

  private View llWipeZeroView;

  /**
   * Binding against the window's decor view reaches every id in the activity's content, so the
   * content view must already be set or the required lookups throw.
   */
  public NewRetailSettleActivity_ViewBinding(NewRetailSettleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it, so every listener keeps a
   * reference to the activity until unbind detaches it.
   */
  public NewRetailSettleActivity_ViewBinding(final NewRetailSettleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout that drops or retypes any of these ids fails here at bind time instead of leaving a
    // null field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // For clickable views the lookup and the cast are separate steps so the raw View can be stored
    // for unbind and given a listener; the description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener ignores further taps on any debounced view until clicks are
    // re-enabled on the main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each clickable view passes itself as p0, so the single shared handler receives the view
        // that was tapped.
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.billOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.billOrderRecyclerView, "field 'billOrderRecyclerView'", RecyclerView.class);
    target.totalNumTextView = Utils.findRequiredViewAsType(source, R.id.totalNumTextView, "field 'totalNumTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.collectTotalTextView = Utils.findRequiredViewAsType(source, R.id.collectTotalTextView, "field 'collectTotalTextView'", TextView.class);
    target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
    target.constraintLayout4 = Utils.findRequiredViewAsType(source, R.id.constraintLayout4, "field 'constraintLayout4'", ConstraintLayout.class);
    target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memoEditText, "field 'memoEditText'", EditText.class);
    target.tv_wipe_amount = Utils.findRequiredViewAsType(source, R.id.tv_wipe_amount, "field 'tv_wipe_amount'", TextView.class);
    target.tv_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tv_discount_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cash, "field 'iv_cash' and method 'onViewClicked'");
    target.iv_cash = Utils.castView(view, R.id.iv_cash, "field 'iv_cash'", ImageView.class);
    ivCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'iv_wechat' and method 'onViewClicked'");
    target.iv_wechat = Utils.castView(view, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ali, "field 'iv_ali' and method 'onViewClicked'");
    target.iv_ali = Utils.castView(view, R.id.iv_ali, "field 'iv_ali'", ImageView.class);
    ivAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_card, "field 'iv_vip_card' and method 'onViewClicked'");
    target.iv_vip_card = Utils.castView(view, R.id.iv_vip_card, "field 'iv_vip_card'", ImageView.class);
    ivVipCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_way, "field 'iv_other_way' and method 'onViewClicked'");
    target.iv_other_way = Utils.castView(view, R.id.iv_other_way, "field 'iv_other_way'", ImageView.class);
    ivOtherWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four row layouts are bound only as fields; no click listener is attached to any of
    // them.
    target.rl_wechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
    target.rl_ali = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rl_ali'", RelativeLayout.class);
    target.rl_vip_card = Utils.findRequiredViewAsType(source, R.id.rl_vip_card, "field 'rl_vip_card'", RelativeLayout.class);
    target.rl_other_way = Utils.findRequiredViewAsType(source, R.id.rl_other_way, "field 'rl_other_way'", RelativeLayout.class);
    // The wipe-zero container is clickable and forwards to onViewClicked the same way as the image
    // buttons above.
    view = Utils.findRequiredView(source, R.id.ll_wipe_zero, "field 'll_wipe_zero' and method 'onViewClicked'");
    target.ll_wipe_zero = Utils.castView(view, R.id.ll_wipe_zero, "field 'll_wipe_zero'", LinearLayout.class);
    llWipeZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_discount_amount = Utils.findRequiredViewAsType(source, R.id.ll_discount_amount, "field 'll_discount_amount'", LinearLayout.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.ll_container_1 = Utils.findRequiredViewAsType(source, R.id.ll_container_1, "field 'll_container_1'", LinearLayout.class);
    target.tv_received_money = Utils.findRequiredViewAsType(source, R.id.tv_received_money, "field 'tv_received_money'", TextView.class);
  }

  /**
   * Must run at most once, after which none of the bound fields may be used.
   */
  @Override
  public void unbind() {
    // target is read and cleared before any other work, so a repeated call sees null and throws
    // instead of touching views that were already released.
    NewRetailSettleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; code in the activity
    // that runs after unbind would find these fields null.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.billOrderRecyclerView = null;
    target.totalNumTextView = null;
    target.totalTextView = null;
    target.collectTotalTextView = null;
    target.constraintLayout3 = null;
    target.constraintLayout4 = null;
    target.memoEditText = null;
    target.tv_wipe_amount = null;
    target.tv_discount_amount = null;
    target.iv_cash = null;
    target.iv_wechat = null;
    target.iv_ali = null;
    target.iv_vip_card = null;
    target.iv_other_way = null;
    target.rl_wechat = null;
    target.rl_ali = null;
    target.rl_vip_card = null;
    target.rl_other_way = null;
    target.ll_wipe_zero = null;
    target.ll_discount_amount = null;
    target.ll_container = null;
    target.ll_container_1 = null;
    target.tv_received_money = null;

    // Detaching each listener breaks the path from the view back to the activity through the
    // captured target, letting the activity be released even if the views outlive it.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    ivCashView.setOnClickListener(null);
    ivCashView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivAliView.setOnClickListener(null);
    ivAliView = null;
    ivVipCardView.setOnClickListener(null);
    ivVipCardView = null;
    ivOtherWayView.setOnClickListener(null);
    ivOtherWayView = null;
    llWipeZeroView.setOnClickListener(null);
    llWipeZeroView = null;
  }
}
