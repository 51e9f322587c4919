/*
 * Wires the views of a wholesale order screen into fields of WholeSaleActivityV2 and routes twelve
 * of them to a single click handler, using ButterKnife helpers. The constructor looks up each view
 * by id under a root view, stores it in the activity's field, and attaches a debounced listener
 * that calls target.onViewClicked with the clicked view. unbind reverses this: it nulls every
 * activity field, detaches every listener and drops the held views. The object is single-use: it
 * binds once in its constructor and can be unbound only once.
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

/**
 * Each lookup uses a description string such as "field 'tvCheck' and method 'onViewClicked'" so
 * that a missing or mistyped view produces an error naming the member that needed it.
 */
public class WholeSaleActivityV2_ViewBinding implements Unbinder {
  /**
   * Set only by the constructor and nulled at the start of unbind, so a null value marks this
   * binding as already released.
   */
  private WholeSaleActivityV2 target;

  /**
   * These twelve fields keep the views that received a click listener, so unbind can remove those
   * listeners after the matching activity fields have been nulled.
   */
  private View backImageViewClick;
  private View rightFunction1TextViewClick;
  private View llGrocersClick;
  private View llSaleNameClick;
  private View ivScanClick;
  private View tvInputClick;
  private View ivShoppingCarClick;
  private View tvCheckClick;
  private View llStoreClick;
  private View llApplyBillClick;
  private View tvBillingTimeClick;
  private View tvDeliverytimeClick;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set;
   * otherwise the first lookup of titleTextView fails and the constructor throws.
   */
  public WholeSaleActivityV2_ViewBinding(WholeSaleActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and each required one throws if its id is absent. A failure
   * partway leaves the earlier activity fields set and listeners attached, with no Unbinder
   * returned to clear them.
   */
  public WholeSaleActivityV2_ViewBinding(final WholeSaleActivityV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call and is used for views that
    // need no listener.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // Views with a click listener are found and cast in two steps so that the uncast View stays in
    // view, is kept in backImageViewClick, and receives the listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClick = view;
    // The anonymous listener captures the final target parameter, so the activity stays reachable
    // from this view until unbind clears the listener. DebouncingOnClickListener passes clicks to
    // doClick only when it is not still inside its debounce window, so rapid repeated taps are
    // dropped rather than calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked method and passes the
        // tapped view as p0, so the activity must distinguish the source itself, for example by
        // p0.getId().
        target.onViewClicked(p0);
      }
    });
    // rightFunction2TextView is only assigned to its field; unlike rightFunction1TextView it gets
    // no click listener here.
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
    // The bill number, handler name and bill date views are display-only fields with no listener.
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvGrocers = Utils.findRequiredViewAsType(source, R.id.tv_grocers, "field 'tvGrocers'", TextView.class);
    // For the grocers and sale name rows the listener goes on the LinearLayout container, while
    // tvGrocers and tvSaleName inside them are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_grocers, "field 'llGrocers' and method 'onViewClicked'");
    target.llGrocers = Utils.castView(view, R.id.ll_grocers, "field 'llGrocers'", LinearLayout.class);
    llGrocersClick = view;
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
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // Only the RecyclerView reference is stored; setting its adapter and layout manager is left to
    // the activity.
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
    target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
    // If the layout lacks R.id.tv_check, findRequiredView throws before castView runs, and the
    // message names both field 'tvCheck' and method 'onViewClicked'.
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
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tvClient'", TextView.class);
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
    // etScan is bound as an EditText with no listener; only ivScan and tvInput in this area get
    // click handling.
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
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
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvApplyBillTips = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill_tips, "field 'tvApplyBillTips'", TextView.class);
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
    // viewApplyBill and viewScan are stored as plain View with no cast, so any view type with
    // these ids is accepted.
    target.viewApplyBill = Utils.findRequiredView(source, R.id.view_apply_bill, "field 'viewApplyBill'");
    target.viewScan = Utils.findRequiredView(source, R.id.view_scan, "field 'viewScan'");
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_billing_time = Utils.findRequiredViewAsType(source, R.id.ll_billing_time, "field 'll_billing_time'", LinearLayout.class);
    target.iv_billing_time = Utils.findRequiredViewAsType(source, R.id.iv_billing_time, "field 'iv_billing_time'", ImageView.class);
    // Here the listener is attached to the TextView itself; ll_billing_time and iv_billing_time
    // are bound as fields only, so taps on them reach onViewClicked only if they bubble to no
    // other handler and land on tv_billing_time.
    view = Utils.findRequiredView(source, R.id.tv_billing_time, "field 'tv_billing_time' and method 'onViewClicked'");
    target.tv_billing_time = Utils.castView(view, R.id.tv_billing_time, "field 'tv_billing_time'", TextView.class);
    tvBillingTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_deliverytime = Utils.findRequiredViewAsType(source, R.id.ll_deliverytime, "field 'll_deliverytime'", LinearLayout.class);
    // The delivery time follows the same layout as the billing time: the container and icon are
    // plain fields and only tv_deliverytime is routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_deliverytime, "field 'tv_deliverytime' and method 'onViewClicked'");
    target.tv_deliverytime = Utils.castView(view, R.id.tv_deliverytime, "field 'tv_deliverytime'", TextView.class);
    tvDeliverytimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_deliverytime = Utils.findRequiredViewAsType(source, R.id.iv_deliverytime, "field 'iv_deliverytime'", ImageView.class);
  }

  /**
   * Releases everything the constructor set up. It must be called at most once, usually when the
   * activity's views are being destroyed.
   */
  @Override
  public void unbind() {
    WholeSaleActivityV2 target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is nulled before any other clearing, so even if a later step throws, the
    // binding still counts as released.
    this.target = null;

    // Nulling all forty activity fields keeps the activity from holding views after unbinding; any
    // later use of these fields in the activity will see null.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvBillNumber = null;
    target.tvHandlerName = null;
    target.tvBillDate = null;
    target.rlTop = null;
    target.tvGrocers = null;
    target.llGrocers = null;
    target.tvSaleName = null;
    target.llSaleName = null;
    target.etRemark = null;
    target.llTitle = null;
    target.rvApplyProduct = null;
    target.ivScan = null;
    target.tvInput = null;
    target.ivShoppingCar = null;
    target.tvGoodsNum = null;
    target.tvShoppingCarTotal = null;
    target.tvCheck = null;
    target.llRootCheckBottom = null;
    target.tvClient = null;
    target.tvInprice = null;
    target.etScan = null;
    target.tvStore = null;
    target.llStore = null;
    target.scrollView = null;
    target.tvApplyBillTips = null;
    target.tvApplyBill = null;
    target.llApplyBill = null;
    target.viewApplyBill = null;
    target.viewScan = null;
    target.ll_content = null;
    target.ll_billing_time = null;
    target.iv_billing_time = null;
    target.tv_billing_time = null;
    target.ll_deliverytime = null;
    target.tv_deliverytime = null;
    target.iv_deliverytime = null;

    // Each listener is removed before its view reference is dropped, because the listener captures
    // the activity. Leaving it in place would keep the activity reachable from the view hierarchy
    // and could still fire onViewClicked after the fields are null.
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    rightFunction1TextViewClick.setOnClickListener(null);
    rightFunction1TextViewClick = null;
    llGrocersClick.setOnClickListener(null);
    llGrocersClick = null;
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
    llStoreClick.setOnClickListener(null);
    llStoreClick = null;
    llApplyBillClick.setOnClickListener(null);
    llApplyBillClick = null;
    tvBillingTimeClick.setOnClickListener(null);
    tvBillingTimeClick = null;
    tvDeliverytimeClick.setOnClickListener(null);
    tvDeliverytimeClick = null;
  }
}
