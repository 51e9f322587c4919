/*
 * Wires the views of the requisition bill screen into fields of a RequisitionBillActivity and
 * routes clicks on eleven of them to the activity's single onViewClicked(View) handler. The
 * constructor looks up each id under a root view and casts it to the field's type. For each
 * clickable id it also keeps the view in a private field and installs a debouncing listener.
 * unbind() reverses both steps: it clears every bound field on the activity and then detaches each
 * stored listener. Because every listener calls the same method, the activity's handler has to
 * tell the sources apart by the clicked view's id.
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

public class RequisitionBillActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; it is set in the constructor and cleared by unbind(),
   * where null marks bindings that are already gone.
   */
  private RequisitionBillActivity target;

  /**
   * Each ...Click field holds the exact view that got a listener, so unbind() can detach it
   * without a new lookup; all eleven are set in the constructor and stay non-null until unbind()
   * runs.
   */
  private View backImageViewClick;

  private View rightFunction1TextViewClick;

  private View llGrocersClick;

  private View llStoreClick;

  private View llSaleNameClick;

  private View ivScanClick;

  private View tvInputClick;

  private View ivShoppingCarClick;

  private View tvCheckClick;

  private View tvApplyBillTipsClick;

  private View llApplyBillClick;

  /**
   * Binds against the window's decor view, the root of the activity's whole view tree, so ids from
   * the activity's content layout can be found there; the content must already be set, or the
   * required lookups throw.
   */
  public RequisitionBillActivity_ViewBinding(RequisitionBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes ButterKnife's required lookup throw
   * IllegalStateException, naming the field from the description string, so a layout mismatch
   * fails here at bind time and not later on a null field. Plain fields take one call; clickable
   * ones are split into find, cast and listener steps.
   */
  public RequisitionBillActivity_ViewBinding(final RequisitionBillActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the uncast view while the cast result goes to the
    // field, and the same object gets the listener.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The description names both the field and the click method, so an error message points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClick = view;
    // DebouncingOnClickListener drops a second click that arrives before its reset is posted to
    // the main thread, so a double tap calls the handler once; the clicked view is passed on so
    // the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rightFunction2TextView, like most fields here, is bound without a listener; only views
    // paired with onViewClicked get one.
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Header text views for bill number, handler and date have no click handling here.
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tvClient'", TextView.class);
    target.tvGrocers = Utils.findRequiredViewAsType(source, R.id.tv_grocers, "field 'tvGrocers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_grocers, "field 'llGrocers' and method 'onViewClicked'");
    target.llGrocers = Utils.castView(view, R.id.ll_grocers, "field 'llGrocers'", LinearLayout.class);
    llGrocersClick = view;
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
    llStoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale_name, "field 'llSaleName' and method 'onViewClicked'");
    target.llSaleName = Utils.castView(view, R.id.ll_sale_name, "field 'llSaleName'", LinearLayout.class);
    llSaleNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etScan and etRemark are bound as EditText, so the layout must declare these ids as EditText
    // or a subclass, or the type check throws.
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // The product list is bound as the support library RecyclerView; a layout that uses a
    // different RecyclerView class fails the type check here.
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_car, "field 'ivShoppingCar' and method 'onViewClicked'");
    target.ivShoppingCar = Utils.castView(view, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    ivShoppingCarClick = view;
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
    tvCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_bill_tips, "field 'tvApplyBillTips' and method 'onViewClicked'");
    target.tvApplyBillTips = Utils.castView(view, R.id.tv_apply_bill_tips, "field 'tvApplyBillTips'", TextView.class);
    tvApplyBillTipsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvApplyBill gets no listener, while llApplyBill, bound next, does.
    target.tvApplyBill = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill, "field 'tvApplyBill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_bill, "field 'llApplyBill' and method 'onViewClicked'");
    target.llApplyBill = Utils.castView(view, R.id.ll_apply_bill, "field 'llApplyBill'", LinearLayout.class);
    llApplyBillClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Field references are cleared first and listeners second; the second phase reads the ...Click
   * fields, which are still set at that point.
   */
  @Override
  public void unbind() {
    RequisitionBillActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound from here on.
    this.target = null;

    // Drops the activity's references to its views, so any later use of these fields fails with a
    // NullPointerException.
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

    // Detaching each listener removes the anonymous listener that refers to the activity, so the
    // views no longer hold it; each ...Click field is then nulled as well.
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    rightFunction1TextViewClick.setOnClickListener(null);
    rightFunction1TextViewClick = null;
    llGrocersClick.setOnClickListener(null);
    llGrocersClick = null;
    llStoreClick.setOnClickListener(null);
    llStoreClick = null;
    llSaleNameClick.setOnClickListener(null);
    llSaleNameClick = null;
    ivScanClick.setOnClickListener(null);
    ivScanClick = null;
    tvInputClick.setOnClickListener(null);
    tvInputClick = null;
    ivShoppingCarClick.setOnClickListener(null);
    ivShoppingCarClick = null;
    tvCheckClick.setOnClickListener(null);
    tvCheckClick = null;
    tvApplyBillTipsClick.setOnClickListener(null);
    tvApplyBillTipsClick = null;
    llApplyBillClick.setOnClickListener(null);
    llApplyBillClick = null;
  }
}
