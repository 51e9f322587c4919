/*
 * Connects LimitSaleActivity to its layout: rv_limit_sale is only looked up and stored, while
 * bt_old_price_sale, bt_cancel and iv_back also get debounced listeners that forward to
 * onViewClicked, leaving the activity to tell them apart by id. Each clickable view is also held
 * here so unbind can detach its listener.
 */
package com.jalrevo.retail.acivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills LimitSaleActivity's 4 view fields and routes clicks on 3 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class LimitSaleActivity_ViewBinding implements Unbinder {
  private LimitSaleActivity target;

  private View btOldPriceSaleView;
  private View btCancelView;
  private View ivBackView;

  @UiThread
  public LimitSaleActivity_ViewBinding(LimitSaleActivity target) {
    // Searches the decor view, so call this only after the layout is set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitSaleActivity_ViewBinding(final LimitSaleActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException if rv_limit_sale is absent or not a RecyclerView; the views
    // after it are then never bound.
    target.rvLimitSale = Utils.findRequiredViewAsType(source, R.id.rv_limit_sale, "field 'rvLimitSale'", RecyclerView.class);
    // findRequiredView and castView split lookup from casting so the same View can both fill the
    // field and take the listener.
    view = Utils.findRequiredView(source, R.id.bt_old_price_sale, "field 'btOldPriceSale' and method 'onViewClicked'");
    target.btOldPriceSale = Utils.castView(view, R.id.bt_old_price_sale, "field 'btOldPriceSale'", Button.class);
    btOldPriceSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    LimitSaleActivity target = this.target;
    // A second unbind throws here because the first nulled target; nulling it before the clearing
    // keeps that true even if a later line fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLimitSale = null;
    target.btOldPriceSale = null;
    target.btCancel = null;
    target.ivBack = null;

    btOldPriceSaleView.setOnClickListener(null);
    btOldPriceSaleView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
