/*
 * Connects a RequisitionActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. For eleven clickable views it also installs
 * a debouncing listener that forwards every click to the activity's single onViewClicked method,
 * and it keeps those views in fields of its own. Binding happens once, in a constructor. unbind
 * then clears the activity's fields and removes the listeners, and it throws if called a second
 * time.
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

public class RequisitionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills. unbind sets it to null, and that null is what
   * marks the bindings as already cleared.
   */
  private RequisitionActivity target;

  /**
   * This field and the ten below each hold the same view object stored in the matching activity
   * field. unbind needs them because it nulls the activity fields before it removes the listeners.
   */
  private View backImageViewView;

  private View rightFunction1TextViewView;

  private View llGrocersView;

  private View llStoreView;

  private View llSaleNameView;

  private View ivScanView;

  private View tvInputView;

  private View ivShoppingCarView;

  private View llApplyBillView;

  private View tvCheckView;

  private View tvApplyBillTipsView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The layout must already be on the window, or the first required lookup fails and throws.
   */
  public RequisitionActivity_ViewBinding(RequisitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding assigns fields one at a time in this order. If a required id is missing, or its view
   * has the wrong class, an exception stops the constructor partway, leaving the earlier fields
   * set and the later ones untouched.
   */
  public RequisitionActivity_ViewBinding(final RequisitionActivity target, View source) {
    this.target = target;

    // A scratch reference, reused for each clickable view so the same object can be cast into the
    // activity field, saved in this object and given a listener.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The lookup and the cast are separate steps because the untyped view is needed for the saved
    // field and the listener. The description string names both the field and the method, so a
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener drops a click that arrives before an earlier click has been released
    // on the main thread. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method, so the activity must tell the source apart
        // by the passed view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // rightFunction2TextView is bound as a field only. Unlike rightFunction1TextView, it gets no
    // click listener here.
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
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tvClient'", TextView.class);
    target.tvGrocers = Utils.findRequiredViewAsType(source, R.id.tv_grocers, "field 'tvGrocers'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.ll_sale_name, "field 'llSaleName' and method 'onViewClicked'");
    target.llSaleName = Utils.castView(view, R.id.ll_sale_name, "field 'llSaleName'", LinearLayout.class);
    llSaleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both text inputs are bound without listeners, so any handling of typed or scanned text has
    // to be set up by the activity itself.
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // The list is cast to the support-library RecyclerView. A layout that declares a different
    // RecyclerView class fails this cast and throws.
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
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
    // The count, icon container and total near the cart are display-only fields. Only the cart
    // image and the check text below are clickable.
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
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    // The tips text and the enclosing apply-bill row both forward to onViewClicked, so a tap on
    // either one reaches the activity with a different view.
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
  }

  /**
   * Must run at most once, after the constructor has finished. A later call finds target already
   * null and throws.
   */
  @Override
  public void unbind() {
    // Reads target into a local first, so the null check and the field clearing below all use the
    // same reference after this.target is wiped.
    RequisitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else means a repeated call fails at the check above,
    // even if the clearing below throws partway.
    this.target = null;

    // After these assignments the activity no longer holds the views. Activity code that reads
    // these fields after unbind gets null.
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

    // Listeners are removed through the saved views, because the activity fields were nulled just
    // above. The clicks would no longer reach onViewClicked, and this object drops its own
    // references too.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction1TextViewView.setOnClickListener(null);
    rightFunction1TextViewView = null;
    llGrocersView.setOnClickListener(null);
    llGrocersView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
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
    tvApplyBillTipsView.setOnClickListener(null);
    tvApplyBillTipsView = null;
    // This is the last saved view. Once it is cleared, the object holds no references to views or
    // to the activity.
    llApplyBillView.setOnClickListener(null);
    llApplyBillView = null;
  }
}
