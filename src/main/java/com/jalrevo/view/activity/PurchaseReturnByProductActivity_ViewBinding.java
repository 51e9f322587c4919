/*
 * Finds each view of the activity's layout by resource id, checks it is the expected widget type
 * and stores it in the matching field of the target activity. Ten of these views also get a
 * debounced click listener that forwards to the activity's single onViewClicked(View) method.
 * Those ten views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind clears the activity's fields and the listeners, and works only once: a second
 * call throws IllegalStateException.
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

public class PurchaseReturnByProductActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null target is how unbind knows it has already
   * run.
   */
  private PurchaseReturnByProductActivity target;

  /**
   * The raw view is kept here only so unbind can remove its click listener; the activity's own
   * field for the same view is cleared separately.
   */
  private View backImageViewView;

  private View rightFunction2TextViewView;

  private View rightFunction1TextViewView;

  private View llGrocersView;

  private View llSaleNameView;

  private View ivScanView;

  private View tvInputView;

  private View ivShoppingCarView;

  private View tvCheckView;

  private View llStoreView;

  /**
   * Uses the window's decor view as the search root, so every id in the whole window can be found.
   * It must run after setContentView, or the required views are absent and the lookups throw.
   */
  public PurchaseReturnByProductActivity_ViewBinding(PurchaseReturnByProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseReturnByProductActivity_ViewBinding(final PurchaseReturnByProductActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast View long enough to store it, cast it
    // and attach the listener.
    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error message.
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Clickable views are found and cast in two steps because the uncast View is also needed for
    // the listener and for the field used by unbind.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // A debouncing listener suppresses rapid repeated clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so the activity must tell the buttons apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on without a listener are only stored for the activity to read or update.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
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
    // Only the RecyclerView is bound here; its layout manager and adapter must be set by the
    // activity.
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
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
    // Bound to both a field and onViewClicked, like the other clickable views.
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
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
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
    // The last lookup; if any earlier required view is missing, construction stops with an
    // exception and later fields stay unset.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Releases everything the constructor set up, so it must be called at most once per binding.
   */
  @Override
  public void unbind() {
    PurchaseReturnByProductActivity target = this.target;
    // Nulling target before any other work means a repeated call fails right away instead of
    // clearing half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references; code that touches these fields after
    // unbind gets a NullPointerException.
    target.tvInprice = null;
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
    target.tvStore = null;
    target.llStore = null;
    target.scrollView = null;

    // Each anonymous listener holds a reference to the activity, so listeners are removed as well
    // as the stored views being dropped.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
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
  }
}
