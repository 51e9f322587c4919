/*
 * Binds thirty-six views from a root view into the want-apply activity's fields and routes nine
 * clickable views to the activity's one onViewClicked(View) handler. Each clickable view is
 * assigned to the activity and also kept in a private field here, which unbind() later uses to
 * detach its listener. The constructor performs every lookup in order and stops at the first
 * required id that is missing or has the wrong class. unbind() clears all fields and listeners and
 * may be called only once.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RequisitionWantApplyActivity_ViewBinding implements Unbinder {
  private RequisitionWantApplyActivity target;

  /**
   * The nine private View fields mirror the clickable views, so unbind() can still reach them
   * after the activity's fields are nulled. Each is set right after its cast in the constructor.
   */
  private View backImageViewView;

  private View rightFunction1TextViewView;

  private View llGrocersView;

  private View llStoreView;

  private View ivScanView;

  private View tvInputView;

  private View ivShoppingCarView;

  private View tvCheckView;

  private View llApplyBillView;

  public RequisitionWantApplyActivity_ViewBinding(RequisitionWantApplyActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first. Otherwise
    // the first required lookup, titleTextView, throws.
    this(target, target.getWindow().getDecorView());
  }

  public RequisitionWantApplyActivity_ViewBinding(final RequisitionWantApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. A missing id or a view of another
    // class throws, and the message includes the quoted field description.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the raw view can be kept
    // for listener removal. The description also names the method, so a failure message points at
    // both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Every handler below passes the clicked view to the same onViewClicked, so the activity can
    // tell the nine sources apart only by that argument. Debouncing drops a click that lands while
    // an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    // Unlike the plain header views around it, rightFunction1TextView is clickable here, so it
    // gets a saved reference and a listener.
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tvClient'", TextView.class);
    target.tvGrocers = Utils.findRequiredViewAsType(source, R.id.tv_grocers, "field 'tvGrocers'", TextView.class);
    // The row layout llGrocers receives clicks, while tvGrocers is only stored for the activity to
    // use.
    view = Utils.findRequiredView(source, R.id.ll_grocers, "field 'llGrocers' and method 'onViewClicked'");
    target.llGrocers = Utils.castView(view, R.id.ll_grocers, "field 'llGrocers'", LinearLayout.class);
    llGrocersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoreTips = Utils.findRequiredViewAsType(source, R.id.tv_store_tips, "field 'tvStoreTips'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.llSaleName = Utils.findRequiredViewAsType(source, R.id.ll_sale_name, "field 'llSaleName'", LinearLayout.class);
    // etScan and etRemark are bound without listeners, so any text handling for them is left to
    // the activity.
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    // ivScan and tvInput are consecutive clickable views with identical handlers. Which one fired
    // can be known only from the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_car, "field 'ivShoppingCar' and method 'onViewClicked'");
    target.ivShoppingCar = Utils.castView(view, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    ivShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining bindings are plain lookups until llApplyBill, the ninth and last clickable
    // view.
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvApplyBillTips = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill_tips, "field 'tvApplyBillTips'", TextView.class);
    target.tvApplyBill = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill, "field 'tvApplyBill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_bill, "field 'llApplyBill' and method 'onViewClicked'");
    target.llApplyBill = Utils.castView(view, R.id.ll_apply_bill, "field 'llApplyBill'", LinearLayout.class);
    llApplyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RequisitionWantApplyActivity target = this.target;
    // Guarding on target makes a repeated unbind() fail with a clear message, instead of a null
    // dereference at the listener removals below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reading target into a local first lets the resets below use it after the field itself is
    // cleared.
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvBillNumber = null;
    target.tvHandlerName = null;
    target.tvBillDate = null;
    target.rlTop = null;
    target.tvClient = null;
    target.tvGrocers = null;
    target.llGrocers = null;
    target.tvStoreTips = null;
    target.tvStore = null;
    target.llStore = null;
    target.tvSaleName = null;
    target.llSaleName = null;
    target.etScan = null;
    target.etRemark = null;
    target.scrollView = null;
    target.tvInprice = null;
    target.tvPresent = null;
    target.llTitle = null;
    target.rvApplyProduct = null;
    target.ivScan = null;
    target.tvInput = null;
    target.ivShoppingCar = null;
    target.tvGoodsNum = null;
    target.rlIcon = null;
    target.tvShoppingCarTotal = null;
    target.tvCheck = null;
    target.llRootCheckBottom = null;
    target.tvSale = null;
    target.tvSend = null;
    target.tvApplyBillTips = null;
    target.tvApplyBill = null;
    target.llApplyBill = null;

    // The listeners capture target, so detaching them from the saved views drops those views'
    // references to the activity. The saved references are then nulled as well.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction1TextViewView.setOnClickListener(null);
    rightFunction1TextViewView = null;
    llGrocersView.setOnClickListener(null);
    llGrocersView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    ivShoppingCarView.setOnClickListener(null);
    ivShoppingCarView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    llApplyBillView.setOnClickListener(null);
    llApplyBillView = null;
  }
}
