/*
 * Wires eleven views in SelloutsActivity's layout to the activity's single onViewClicked handler.
 * Each view gets a debounced click listener. The activity gets none of these views as fields; only
 * this binding keeps them, so that unbind can detach every listener again. The binding must be
 * built after the content view is set, and unbind may run only once.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: routes clicks on 11 views to onViewClicked by id, and clears them in
 * unbind.
 */
public class SelloutsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the clicks. unbind nulls it, so a second unbind call throws.
   */
  private SelloutsActivity target;

  /**
   * Eleven views whose only role is to be detached in unbind. Each one was both looked up and
   * given a listener in the constructor, so each needs a matching pair of lines in unbind.
   */
  private View backImageViewView;
  private View memberLinearLayoutView;
  private View weixinLinearLayoutView;
  private View alipayLinearLayoutView;
  private View llWipeZeroView;
  private View ivAliView;
  private View ivWechatView;
  private View ivVipCardView;
  private View ivOtherWayView;
  private View ivCashView;
  private View llWholeDiscountView;

  @UiThread
  public SelloutsActivity_ViewBinding(SelloutsActivity target) {
    // Looks up from the window's decor view, so the layout must be inflated before this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelloutsActivity_ViewBinding(final SelloutsActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method because no field receives the view. If the id is
    // absent, the thrown message points at onViewClicked.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    // All eleven listeners call the same handler with the clicked view. The handler can only tell
    // them apart by getId(), so a new clickable id here needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // memberLinearLayout, weixinLinearLayout and alipayLinearLayout are required. A layout variant
    // without any one of them fails at bind time.
    view = Utils.findRequiredView(source, R.id.memberLinearLayout, "method 'onViewClicked'");
    memberLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixinLinearLayout, "method 'onViewClicked'");
    weixinLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipayLinearLayout, "method 'onViewClicked'");
    alipayLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wipe_zero, "method 'onViewClicked'");
    llWipeZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The iv_ali, iv_wechat, iv_vip_card, iv_other_way and iv_cash images each get their own
    // listener. Debouncing is shared across all debounced views, so a quick tap on a second one
    // right after a first is dropped.
    view = Utils.findRequiredView(source, R.id.iv_ali, "method 'onViewClicked'");
    ivAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_card, "method 'onViewClicked'");
    ivVipCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_way, "method 'onViewClicked'");
    ivOtherWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cash, "method 'onViewClicked'");
    ivCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole_discount, "method 'onViewClicked'");
    llWholeDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelloutsActivity target = this.target;
    // Guards against a double unbind. Without it, the second pass would dereference the nulled
    // view fields and fail with a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view's listener is removed before the reference is dropped, so no view keeps the
    // activity alive through the captured target.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    memberLinearLayoutView.setOnClickListener(null);
    memberLinearLayoutView = null;
    weixinLinearLayoutView.setOnClickListener(null);
    weixinLinearLayoutView = null;
    alipayLinearLayoutView.setOnClickListener(null);
    alipayLinearLayoutView = null;
    llWipeZeroView.setOnClickListener(null);
    llWipeZeroView = null;
    ivAliView.setOnClickListener(null);
    ivAliView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivVipCardView.setOnClickListener(null);
    ivVipCardView = null;
    ivOtherWayView.setOnClickListener(null);
    ivOtherWayView = null;
    ivCashView.setOnClickListener(null);
    ivCashView = null;
    llWholeDiscountView.setOnClickListener(null);
    llWholeDiscountView = null;
  }
}
