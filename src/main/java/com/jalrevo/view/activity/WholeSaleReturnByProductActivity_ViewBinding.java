/*
 * Binds the return-by-product screen into WholeSaleReturnByProductActivity through ButterKnife.
 * This is the largest binding of the group. The constructor resolves every field the activity
 * uses, from the title bar through the header rows, product list and scan input to the bottom
 * checkout bar. It attaches one debouncing listener to each of ten views, and all ten forward to
 * the activity's single onViewClicked. unbind nulls every field, detaches all ten listeners, and
 * may run only once.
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

public class WholeSaleReturnByProductActivity_ViewBinding implements Unbinder {
  private WholeSaleReturnByProductActivity target;

  /**
   * One reference per clickable view, ten in all. unbind needs them because by the time it
   * detaches listeners, the activity's own fields have already been set to null.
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

  public WholeSaleReturnByProductActivity_ViewBinding(WholeSaleReturnByProductActivity target) {
    // The decor view must already hold the activity's layout, so this overload belongs after
    // setContentView; any id missing from the layout throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public WholeSaleReturnByProductActivity_ViewBinding(final WholeSaleReturnByProductActivity target,
      View source) {
    // Binding proceeds top to bottom. If a required view is missing midway, the fields and
    // listeners set before the failure remain, and with no binding returned, unbind cannot undo
    // them.
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // DebouncingOnClickListener accepts one click and re-enables only on the next main-thread
    // pass, so taps on any two bound views in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // rl_top is only looked up as a RelativeLayout for the activity to use; no listener is
    // attached to it.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.tvGrocers = Utils.findRequiredViewAsType(source, R.id.tv_grocers, "field 'tvGrocers'", TextView.class);
    // The clickable target is the ll_grocers container rather than the tv_grocers text inside it,
    // so a tap anywhere in that row reaches onViewClicked with the LinearLayout as the argument.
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
    // As with the grocers row, the click goes to the surrounding ll_sale_name layout, while
    // tvSaleName is bound separately only for its text.
    view = Utils.findRequiredView(source, R.id.ll_sale_name, "field 'llSaleName' and method 'onViewClicked'");
    target.llSaleName = Utils.castView(view, R.id.ll_sale_name, "field 'llSaleName'", LinearLayout.class);
    llSaleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etRemark is cast to EditText here, so the et_remark view in this layout must be an EditText
    // or a subclass of one.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    // Here the scan icon is clickable, and its taps go to the same onViewClicked as every other
    // control on this screen.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_input is a separate clickable entry point next to the scan icon; both arrive at
    // onViewClicked and are told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cart icon is clickable here, while tvGoodsNum and tvShoppingCarTotal next to it are only
    // bound for display.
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
    // tv_check forwards to the shared onViewClicked like the others; its bottom container
    // llRootCheckBottom is bound just below without a listener.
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
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tvClient'", TextView.class);
    // etScan is bound as a plain EditText with no listener, so any input handling for it has to be
    // set up by the activity itself.
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    // The store row follows the same pattern as the grocers and sale-name rows: the surrounding
    // LinearLayout takes the click, and tvStore above holds the text.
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
    // viewScan is fetched without a cast, so any View subclass at view_scan is accepted.
    target.viewScan = Utils.findRequiredView(source, R.id.view_scan, "field 'viewScan'");
  }

  @Override
  public void unbind() {
    WholeSaleReturnByProductActivity target = this.target;
    // Clearing target before the rest turns a second unbind into an IllegalStateException instead
    // of a NullPointerException on the cleared click-view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields keeps its references from holding the view tree after unbind; a
    // later access to them gives a NullPointerException.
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
    target.tvClient = null;
    target.etScan = null;
    target.tvInprice = null;
    target.tvStore = null;
    target.llStore = null;
    target.scrollView = null;
    target.viewScan = null;

    // Each of the ten listeners captured the constructor's target, so every one is detached here,
    // in the same order they were attached.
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
