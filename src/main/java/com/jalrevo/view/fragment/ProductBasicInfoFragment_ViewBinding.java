package com.jalrevo.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills ProductBasicInfoFragment's 47 view fields and routes clicks on 16
 * views to onViewClicked by id, and clears them in unbind.
 */
public class ProductBasicInfoFragment_ViewBinding implements Unbinder {
  private ProductBasicInfoFragment target;

  private View ivCreateBarcodeView;
  private View rlSelectCategoryView;
  private View rlGrocersView;
  private View ivMorePriceView;
  private View btTypeArrowView;
  private View rlSaleMethodView;
  private View ivScanProductView;
  private View ivScanProduct2View;
  private View rlUnitView;
  private View btSelfCodeView;
  private View rlUnitMessageView;
  private View llUnitCodeView;
  private View ivProductPicView;
  private View btAddCategoryView;
  private View rlPriceMethodView;
  private View llSelectTypeView;

  @UiThread
  public ProductBasicInfoFragment_ViewBinding(final ProductBasicInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_create_barcode, "field 'ivCreateBarcode' and method 'onViewClicked'");
    target.ivCreateBarcode = Utils.castView(view, R.id.iv_create_barcode, "field 'ivCreateBarcode'", ImageView.class);
    ivCreateBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_select_category, "field 'rlSelectCategory' and method 'onViewClicked'");
    target.rlSelectCategory = Utils.castView(view, R.id.rl_select_category, "field 'rlSelectCategory'", RelativeLayout.class);
    rlSelectCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.etCategory = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'etCategory'", TextView.class);
    target.ivCategoryArrow = Utils.findRequiredViewAsType(source, R.id.iv_category_arrow, "field 'ivCategoryArrow'", ImageView.class);
    target.etProductQty = Utils.findRequiredViewAsType(source, R.id.et_product_qty, "field 'etProductQty'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_grocers, "field 'rlGrocers' and method 'onViewClicked'");
    target.rlGrocers = Utils.castView(view, R.id.rl_grocers, "field 'rlGrocers'", RelativeLayout.class);
    rlGrocersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGrocers = Utils.findRequiredViewAsType(source, R.id.et_grocers, "field 'etGrocers'", TextView.class);
    target.ivGrocersArrow = Utils.findRequiredViewAsType(source, R.id.iv_grocers_arrow, "field 'ivGrocersArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_price, "field 'ivMorePrice' and method 'onViewClicked'");
    target.ivMorePrice = Utils.castView(view, R.id.iv_more_price, "field 'ivMorePrice'", RelativeLayout.class);
    ivMorePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.rlSelectType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'rlSelectType'", LinearLayout.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", TextView.class);
    target.etSpec = Utils.findRequiredViewAsType(source, R.id.et_spec, "field 'etSpec'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_type_arrow, "field 'bt_type_arrow' and method 'onViewClicked'");
    target.bt_type_arrow = Utils.castView(view, R.id.bt_type_arrow, "field 'bt_type_arrow'", Button.class);
    btTypeArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPriceMethod = Utils.findRequiredViewAsType(source, R.id.et_price_method, "field 'etPriceMethod'", TextView.class);
    target.ivPriceMethodArrow = Utils.findRequiredViewAsType(source, R.id.iv_price_method_arrow, "field 'ivPriceMethodArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sale_method, "field 'rlSaleMethod' and method 'onViewClicked'");
    target.rlSaleMethod = Utils.castView(view, R.id.rl_sale_method, "field 'rlSaleMethod'", RelativeLayout.class);
    rlSaleMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSaleMethod = Utils.findRequiredViewAsType(source, R.id.et_sale_method, "field 'etSaleMethod'", TextView.class);
    target.ivSaleMethodArrow = Utils.findRequiredViewAsType(source, R.id.iv_sale_method_arrow, "field 'ivSaleMethodArrow'", ImageView.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etSelfCode = Utils.findRequiredViewAsType(source, R.id.et_self_code, "field 'etSelfCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_product, "field 'ivScanProduct' and method 'onViewClicked'");
    target.ivScanProduct = Utils.castView(view, R.id.iv_scan_product, "field 'ivScanProduct'", ImageView.class);
    ivScanProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_product2, "field 'ivScanProduct2' and method 'onViewClicked'");
    target.ivScanProduct2 = Utils.castView(view, R.id.iv_scan_product2, "field 'ivScanProduct2'", ImageView.class);
    ivScanProduct2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unit, "field 'rlUnit' and method 'onViewClicked'");
    target.rlUnit = Utils.castView(view, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    rlUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_self_code, "field 'bt_self_code' and method 'onViewClicked'");
    target.bt_self_code = Utils.castView(view, R.id.bt_self_code, "field 'bt_self_code'", Button.class);
    btSelfCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewUnit0 = Utils.findRequiredView(source, R.id.view_unit_0, "field 'viewUnit0'");
    view = Utils.findRequiredView(source, R.id.rl_unit_message, "field 'rlUnitMessage' and method 'onViewClicked'");
    target.rlUnitMessage = Utils.castView(view, R.id.rl_unit_message, "field 'rlUnitMessage'", RelativeLayout.class);
    rlUnitMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewUnit1 = Utils.findRequiredView(source, R.id.view_unit_1, "field 'viewUnit1'");
    view = Utils.findRequiredView(source, R.id.ll_unit_code, "field 'llUnitCode' and method 'onViewClicked'");
    target.llUnitCode = Utils.castView(view, R.id.ll_unit_code, "field 'llUnitCode'", LinearLayout.class);
    llUnitCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewUnit2 = Utils.findRequiredView(source, R.id.view_unit_2, "field 'viewUnit2'");
    target.llUnitCount = Utils.findRequiredViewAsType(source, R.id.ll_unit_count, "field 'llUnitCount'", LinearLayout.class);
    target.viewUnit3 = Utils.findRequiredView(source, R.id.view_unit_3, "field 'viewUnit3'");
    target.llUnitName = Utils.findRequiredViewAsType(source, R.id.ll_unit_name, "field 'llUnitName'", LinearLayout.class);
    target.viewUnit4 = Utils.findRequiredView(source, R.id.view_unit_4, "field 'viewUnit4'");
    target.llUnitUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit_unit, "field 'llUnitUnit'", LinearLayout.class);
    target.viewUnit5 = Utils.findRequiredView(source, R.id.view_unit_5, "field 'viewUnit5'");
    target.llUnitSpec = Utils.findRequiredViewAsType(source, R.id.ll_unit_spec, "field 'llUnitSpec'", LinearLayout.class);
    target.viewUnit6 = Utils.findRequiredView(source, R.id.view_unit_6, "field 'viewUnit6'");
    target.ivUnitArrow = Utils.findRequiredViewAsType(source, R.id.iv_unit_arrow, "field 'ivUnitArrow'", ImageView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.tvUnitCode = Utils.findRequiredViewAsType(source, R.id.tv_unit_code, "field 'tvUnitCode'", TextView.class);
    target.tvUnitSpec = Utils.findRequiredViewAsType(source, R.id.tv_unit_spec, "field 'tvUnitSpec'", TextView.class);
    target.tvUnitUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_unit, "field 'tvUnitUnit'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_product_pic, "field 'ivProductPic' and method 'onViewClicked'");
    target.ivProductPic = Utils.castView(view, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    ivProductPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_category, "method 'onViewClicked'");
    btAddCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price_method, "method 'onViewClicked'");
    rlPriceMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onViewClicked'");
    llSelectTypeView = view;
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
    ProductBasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateBarcode = null;
    target.etBarCode = null;
    target.rlSelectCategory = null;
    target.tvCategory = null;
    target.etCategory = null;
    target.ivCategoryArrow = null;
    target.etProductQty = null;
    target.rlGrocers = null;
    target.etGrocers = null;
    target.ivGrocersArrow = null;
    target.ivMorePrice = null;
    target.etProductName = null;
    target.rlSelectType = null;
    target.etType = null;
    target.etSpec = null;
    target.bt_type_arrow = null;
    target.etPriceMethod = null;
    target.ivPriceMethodArrow = null;
    target.rlSaleMethod = null;
    target.etSaleMethod = null;
    target.ivSaleMethodArrow = null;
    target.etUnit = null;
    target.etSelfCode = null;
    target.ivScanProduct = null;
    target.ivScanProduct2 = null;
    target.rlUnit = null;
    target.bt_self_code = null;
    target.viewUnit0 = null;
    target.rlUnitMessage = null;
    target.viewUnit1 = null;
    target.llUnitCode = null;
    target.viewUnit2 = null;
    target.llUnitCount = null;
    target.viewUnit3 = null;
    target.llUnitName = null;
    target.viewUnit4 = null;
    target.llUnitUnit = null;
    target.viewUnit5 = null;
    target.llUnitSpec = null;
    target.viewUnit6 = null;
    target.ivUnitArrow = null;
    target.tvUnitName = null;
    target.tvUnitCode = null;
    target.tvUnitSpec = null;
    target.tvUnitUnit = null;
    target.ivArrow = null;
    target.ivProductPic = null;

    ivCreateBarcodeView.setOnClickListener(null);
    ivCreateBarcodeView = null;
    rlSelectCategoryView.setOnClickListener(null);
    rlSelectCategoryView = null;
    rlGrocersView.setOnClickListener(null);
    rlGrocersView = null;
    ivMorePriceView.setOnClickListener(null);
    ivMorePriceView = null;
    btTypeArrowView.setOnClickListener(null);
    btTypeArrowView = null;
    rlSaleMethodView.setOnClickListener(null);
    rlSaleMethodView = null;
    ivScanProductView.setOnClickListener(null);
    ivScanProductView = null;
    ivScanProduct2View.setOnClickListener(null);
    ivScanProduct2View = null;
    rlUnitView.setOnClickListener(null);
    rlUnitView = null;
    btSelfCodeView.setOnClickListener(null);
    btSelfCodeView = null;
    rlUnitMessageView.setOnClickListener(null);
    rlUnitMessageView = null;
    llUnitCodeView.setOnClickListener(null);
    llUnitCodeView = null;
    ivProductPicView.setOnClickListener(null);
    ivProductPicView = null;
    btAddCategoryView.setOnClickListener(null);
    btAddCategoryView = null;
    rlPriceMethodView.setOnClickListener(null);
    rlPriceMethodView = null;
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
  }
}
