/*
 * Connects AdjustPriceActivity's view fields to its layout and sends clicks on eight of them to
 * one handler, target.onViewClicked. Views that take clicks are looked up as plain Views, cast in
 * a separate step and also kept in private fields, because unbind needs them to detach their
 * listeners. The binding holds the activity from construction until unbind, after which it cannot
 * be used again.
 */
package com.jalrevo.activity.adjustmentprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AdjustPriceActivity_ViewBinding implements Unbinder {
  private AdjustPriceActivity target;

  /**
   * One field for each clickable view, so unbind can remove its listener after the activity's own
   * fields have been cleared.
   */
  private View backImageViewClickView;
  private View rightFunction1TextViewClickView;
  private View tvStoreNameClickView;
  private View ivStoreTextClickView;
  private View ivScanClickView;
  private View tvInputClickView;
  private View ivShoppingCarClickView;
  private View tvCheckClickView;

  @UiThread
  public AdjustPriceActivity_ViewBinding(AdjustPriceActivity target) {
    // Without an explicit root, lookups search the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; each listener keeps the
   * activity reachable until unbind removes it.
   */
  @UiThread
  public AdjustPriceActivity_ViewBinding(final AdjustPriceActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // The error text names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once; the handler receives the clicked
    // view and has to tell the eight sources apart on its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    // The first right-side action takes clicks, unlike rightFunction2TextView just above, which is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need no stored copy and are found and cast in a single call.
    target.rootHeadLayout = Utils.findRequiredViewAsType(source, R.id.root_head_layout, "field 'rootHeadLayout'", ConstraintLayout.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.clBillDetail = Utils.findRequiredViewAsType(source, R.id.cl_bill_detail, "field 'clBillDetail'", ConstraintLayout.class);
    target.tvStoreText = Utils.findRequiredViewAsType(source, R.id.tv_store_text, "field 'tvStoreText'", TextView.class);
    // The store name and the icon next to it get separate listeners, so a tap on either one
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    tvStoreNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_text, "field 'ivStoreText' and method 'onViewClicked'");
    target.ivStoreText = Utils.castView(view, R.id.iv_store_text, "field 'ivStoreText'", ImageView.class);
    ivStoreTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewStore = Utils.findRequiredView(source, R.id.view_store, "field 'viewStore'");
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    target.clBillModify = Utils.findRequiredViewAsType(source, R.id.cl_bill_modify, "field 'clBillModify'", ConstraintLayout.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    // Same pattern as the back button: required lookup, separate cast, stored copy for unbind, and
    // a debounced listener forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The cart icon takes clicks, while the count and total views bound after it only display
    // values.
    view = Utils.findRequiredView(source, R.id.iv_shopping_car, "field 'ivShoppingCar' and method 'onViewClicked'");
    target.ivShoppingCar = Utils.castView(view, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    ivShoppingCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
    // The last clickable view; the stored copy lets unbind detach its listener like the other
    // seven.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustPriceActivity target = this.target;
    // The throw on a second call also ensures that the stored click views below are still non-null
    // when they are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields leaves it holding no views from this layout after unbind.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rootHeadLayout = null;
    target.tvBillNumber = null;
    target.tvHandlerName = null;
    target.tvBillDate = null;
    target.clBillDetail = null;
    target.tvStoreText = null;
    target.tvStoreName = null;
    target.ivStoreText = null;
    target.viewStore = null;
    target.etScan = null;
    target.clBillModify = null;
    target.etMark = null;
    target.tvInprice = null;
    target.tvPresent = null;
    target.tvSend = null;
    target.llTitle = null;
    target.rvApplyProduct = null;
    target.ivScan = null;
    target.tvInput = null;
    target.rlContent = null;
    target.ivShoppingCar = null;
    target.tvGoodsNum = null;
    target.rlIcon = null;
    target.tvShoppingCarTotal = null;
    target.tvCheck = null;
    target.llRootCheckBottom = null;

    // Removing each listener drops the anonymous object that references the activity, so these
    // views can no longer invoke onViewClicked or keep it reachable; nulling the stored view then
    // releases the view too.
    backImageViewClickView.setOnClickListener(null);
    backImageViewClickView = null;
    rightFunction1TextViewClickView.setOnClickListener(null);
    rightFunction1TextViewClickView = null;
    tvStoreNameClickView.setOnClickListener(null);
    tvStoreNameClickView = null;
    ivStoreTextClickView.setOnClickListener(null);
    ivStoreTextClickView = null;
    ivScanClickView.setOnClickListener(null);
    ivScanClickView = null;
    tvInputClickView.setOnClickListener(null);
    tvInputClickView = null;
    ivShoppingCarClickView.setOnClickListener(null);
    ivShoppingCarClickView = null;
    tvCheckClickView.setOnClickListener(null);
    tvCheckClickView = null;
  }
}
