/*
 * Connects a PurchasePutRepertoryActivity to its layout. The constructor finds thirty-four views
 * by resource id under a source view, casts each to its widget class and writes it into the
 * activity's fields. It wires twelve of them to one click handler, the activity's onViewClicked.
 * Those twelve views are also held in private fields here, because unbind nulls the activity's
 * fields first and still needs the views to remove their listeners. The constructor must run once
 * the layout exists, and unbind may run only once after it.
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

public class PurchasePutRepertoryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private PurchasePutRepertoryActivity target;

  /**
   * This and the eleven fields below keep only views that received a click listener, so unbind can
   * detach them.
   */
  private View backImageViewView;

  private View rightFunction1TextViewView;

  private View llGrocersView;

  private View llSaleNameView;

  private View ivScanView;

  private View tvInputView;

  private View ivShoppingCarView;

  private View tvCheckView;

  private View llStoreView;

  private View tvApplyBillTipsView;

  private View llApplyBillView;

  private View tvBillingTimeView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have been called on
   * the activity before this runs.
   */
  public PurchasePutRepertoryActivity_ViewBinding(PurchasePutRepertoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchasePutRepertoryActivity_ViewBinding(final PurchasePutRepertoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The description names both the field and the handler. It is only used in the exception
    // message if the id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // ButterKnife's debouncing base drops any click, on this or another debounced view, that
    // arrives before the previous click's re-enable task has run on the main thread. A quick
    // double tap therefore yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In this screen only rightFunction1TextView is clickable. rightFunction2TextView is bound for
    // display and gets no listener.
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.tvGrocers = Utils.findRequiredViewAsType(source, R.id.tv_grocers, "field 'tvGrocers'", TextView.class);
    // The ll_grocers row, not tvGrocers, receives clicks. The sale-name and store pairs below
    // follow the same split between a plain text field and a clickable row.
    view = Utils.findRequiredView(source, R.id.ll_grocers, "field 'llGrocers' and method 'onViewClicked'");
    target.llGrocers = Utils.castView(view, R.id.ll_grocers, "field 'llGrocers'", LinearLayout.class);
    llGrocersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale_name, "field 'llSaleName' and method 'onViewClicked'");
    target.llSaleName = Utils.castView(view, R.id.ll_sale_name, "field 'llSaleName'", LinearLayout.class);
    llSaleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    // Scan, manual input, shopping cart and check all route to the one handler, which
    // distinguishes them by the clicked view's id.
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
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
    // etScan is bound on its own, without a listener, separate from the clickable ivScan.
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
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
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The tips text and the llApplyBill row below are both clickable and share onViewClicked,
    // while tvApplyBill between them is not.
    view = Utils.findRequiredView(source, R.id.tv_apply_bill_tips, "field 'tvApplyBillTips' and method 'onViewClicked'");
    target.tvApplyBillTips = Utils.castView(view, R.id.tv_apply_bill_tips, "field 'tvApplyBillTips'", TextView.class);
    tvApplyBillTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Bound through findRequiredView with no cast, so the field receives an uncast View.
    target.viewApplyBill = Utils.findRequiredView(source, R.id.view_apply_bill, "field 'viewApplyBill'");
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.iv_billing_time = Utils.findRequiredViewAsType(source, R.id.iv_billing_time, "field 'iv_billing_time'", ImageView.class);
    // Of the billing-time views only the text is clickable. The icon above and the ll_billing_time
    // row below are bound without listeners.
    view = Utils.findRequiredView(source, R.id.tv_billing_time, "field 'tv_billing_time' and method 'onViewClicked'");
    target.tv_billing_time = Utils.castView(view, R.id.tv_billing_time, "field 'tv_billing_time'", TextView.class);
    tvBillingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_billing_time = Utils.findRequiredViewAsType(source, R.id.ll_billing_time, "field 'll_billing_time'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchasePutRepertoryActivity target = this.target;
    // Throws on a second call, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects a repeated call even if a later step here throws.
    this.target = null;

    // Nulls every field the constructor assigned, including those without listeners, so the
    // activity stops referencing the layout's views through them.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rl_top = null;
    target.tvBillNumber = null;
    target.tvHandlerName = null;
    target.tvBillDate = null;
    target.tvGrocers = null;
    target.llGrocers = null;
    target.tvSaleName = null;
    target.llSaleName = null;
    target.etRemark = null;
    target.rvApplyProduct = null;
    target.ivScan = null;
    target.tvInput = null;
    target.ivShoppingCar = null;
    target.tvGoodsNum = null;
    target.tvShoppingCarTotal = null;
    target.tvCheck = null;
    target.llRootCheckBottom = null;
    target.etScan = null;
    target.tvInprice = null;
    target.tvStore = null;
    target.llStore = null;
    target.scrollView = null;
    target.tvApplyBillTips = null;
    target.tvApplyBill = null;
    target.llApplyBill = null;
    target.viewApplyBill = null;
    target.ll_content = null;
    target.iv_billing_time = null;
    target.tv_billing_time = null;
    target.ll_billing_time = null;

    // Detaching is needed because each anonymous listener captures the activity as target.
    // Dropping the View references then leaves this object holding no views either.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction1TextViewView.setOnClickListener(null);
    rightFunction1TextViewView = null;
    llGrocersView.setOnClickListener(null);
    llGrocersView = null;
    llSaleNameView.setOnClickListener(null);
    llSaleNameView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    ivShoppingCarView.setOnClickListener(null);
    ivShoppingCarView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    tvApplyBillTipsView.setOnClickListener(null);
    tvApplyBillTipsView = null;
    llApplyBillView.setOnClickListener(null);
    llApplyBillView = null;
    // Mirrors the constructor's last listener. Any view given a click handler needs a matching
    // field, assignment and removal here.
    tvBillingTimeView.setOnClickListener(null);
    tvBillingTimeView = null;
  }
}
