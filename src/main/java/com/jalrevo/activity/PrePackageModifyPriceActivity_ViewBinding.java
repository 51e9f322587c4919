/*
 * Binds a PrePackageModifyPriceActivity to its layout in one pass over the view ids. Five views
 * get a typed field and a debounced click listener that forwards to onViewClicked. The other
 * eleven, the search and package inputs and the product texts, are only looked up and cast. unbind
 * clears all sixteen fields and the five listeners once, and a second call throws. Every lookup is
 * required, so the binding must be built after the layout is inflated.
 */
package com.jalrevo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills PrePackageModifyPriceActivity's 16 view fields and routes clicks on 5
 * views to onViewClicked by id, and clears them in unbind.
 */
public class PrePackageModifyPriceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a repeated unbind is caught.
   */
  private PrePackageModifyPriceActivity target;

  /**
   * Only the five clickable views are kept, so unbind can detach their listeners.
   */
  private View ivBackView;
  private View clPagerPatternView;
  private View ivScanView;
  private View ivSearchView;
  private View btPrintView;

  @UiThread
  public PrePackageModifyPriceActivity_ViewBinding(PrePackageModifyPriceActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrePackageModifyPriceActivity_ViewBinding(final PrePackageModifyPriceActivity target, View source) {
    this.target = target;

    View view;
    // The description string only ends up in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only field: it has no listener, so no View reference is kept for it.
    target.tvSelectPager = Utils.findRequiredViewAsType(source, R.id.tv_select_pager, "field 'tvSelectPager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_pager_pattern, "field 'clPagerPattern' and method 'onViewClicked'");
    target.clPagerPattern = Utils.castView(view, R.id.cl_pager_pattern, "field 'clPagerPattern'", ConstraintLayout.class);
    clPagerPatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from here through etPackageCode are bound by type only. castView throws if the
    // view at that id is not an instance of the given class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductSale = Utils.findRequiredViewAsType(source, R.id.tv_product_sale, "field 'tvProductSale'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.etNewPrice = Utils.findRequiredViewAsType(source, R.id.et_new_price, "field 'etNewPrice'", EditText.class);
    target.etPackageCount = Utils.findRequiredViewAsType(source, R.id.et_package_count, "field 'etPackageCount'", EditText.class);
    target.etPackagePrice = Utils.findRequiredViewAsType(source, R.id.et_package_price, "field 'etPackagePrice'", EditText.class);
    target.etPackageDiscount = Utils.findRequiredViewAsType(source, R.id.et_package_discount, "field 'etPackageDiscount'", EditText.class);
    target.etPackageCode = Utils.findRequiredViewAsType(source, R.id.et_package_code, "field 'etPackageCode'", TextView.class);
    // The print button also goes through onViewClicked, which tells it apart from the other four
    // by id.
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    btPrintView = view;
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
    PrePackageModifyPriceActivity target = this.target;
    // Throws on a repeat call instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.ivBack = null;
    target.tvSelectPager = null;
    target.clPagerPattern = null;
    target.ivScan = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.tvProductCode = null;
    target.tvProductName = null;
    target.tvProductSale = null;
    target.tvProductUnit = null;
    target.etNewPrice = null;
    target.etPackageCount = null;
    target.etPackagePrice = null;
    target.etPackageDiscount = null;
    target.etPackageCode = null;
    target.btPrint = null;

    // Detaches each listener so the views stop calling into the activity, then drops the
    // reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clPagerPatternView.setOnClickListener(null);
    clPagerPatternView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
  }
}
