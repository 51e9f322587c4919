/*
 * Connects ProductBasicInfoFragment to its inflated product form. The constructor finds each id
 * under source and writes it into a fragment field; clickable views also get a listener that
 * forwards the clicked view to target.onViewClicked. Views that are only shown or edited are
 * fetched with findRequiredViewAsType in a single call. Clickable ones go through
 * findRequiredView, castView and a private holder, so unbind can later detach the listener.
 * bt_add_category, rl_price_method and ll_select_type start as click-only, and rl_price_method is
 * looked up again near the end to fill rlPriceMethod. unbind may run once; it nulls all fields and
 * then removes the 16 listeners.
 */
package com.jalrevo.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * ButterKnife binding: fills ProductBasicInfoFragment's 94 view fields and routes clicks on 16
 * views to onViewClicked by id, and clears them in unbind.
 */
public class ProductBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind nulls it first, so null marks a binding that is already cleared.
   */
  private ProductBasicInfoFragment target;

  /**
   * Sixteen holders, one per listener. For bt_add_category and ll_select_type no fragment field is
   * ever filled, so their holders are the only reference unbind uses to detach them.
   */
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

  /**
   * Call on the main thread after inflation. source must contain every id used below;
   * rl_price_method is used twice, once for its click and once for its field.
   */
  @UiThread
  public ProductBasicInfoFragment_ViewBinding(final ProductBasicInfoFragment target, View source) {
    this.target = target;

    // Scratch variable shared by the clickable blocks; each block overwrites it before use.
    View view;
    // findRequiredView throws IllegalStateException naming the description when the id is missing.
    // castView on the next line throws if the type differs, so a layout mismatch surfaces at bind
    // time rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_create_barcode, "field 'ivCreateBarcode' and method 'onViewClicked'");
    target.ivCreateBarcode = Utils.castView(view, R.id.iv_create_barcode, "field 'ivCreateBarcode'", ImageView.class);
    ivCreateBarcodeView = view;
    // One click passes to doClick, and further clicks are dropped until a main-thread post
    // re-enables them. The listener captures the final target parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable view: findRequiredViewAsType does lookup and cast in one call. No holder is
    // kept because there is no listener to remove later.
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
    // etCategory receives a TextView, so the fragment field must be declared TextView or a
    // supertype. A field typed EditText would not compile against this assignment.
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
    // iv_more_price is cast to RelativeLayout. ivMorePrice must therefore accept a RelativeLayout,
    // and the layout element under that id must be one at runtime or castView throws.
    target.ivMorePrice = Utils.castView(view, R.id.iv_more_price, "field 'ivMorePrice'", RelativeLayout.class);
    ivMorePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    // rlSelectType is filled from id ll_type as a LinearLayout and gets no listener. The clickable
    // ll_select_type further down is a different id with no field.
    target.rlSelectType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'rlSelectType'", LinearLayout.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", TextView.class);
    target.etSpec = Utils.findRequiredViewAsType(source, R.id.et_spec, "field 'etSpec'", EditText.class);
    // The description uses the field name bt_type_arrow as it stands. Description strings only
    // feed error messages, so they do not affect which view is bound.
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
    // iv_scan_product and iv_scan_product2 each get their own listener. onViewClicked can tell the
    // two apart only by p0's id.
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
    // viewUnit0 to viewUnit6 use the untyped findRequiredView, so any View under these ids is
    // accepted and no cast can fail.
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
    // Separator views and unit rows alternate here. Their order has no effect on the result, but a
    // missing id stops the constructor at that point with the earlier fields already set.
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
    // Click-only: no field is written and no castView runs, so any view type works here. The
    // fragment sees this view only as p0 in onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_add_category, "method 'onViewClicked'");
    btAddCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_price_method gets its listener here without a field. The same id is looked up again below
    // to fill rlPriceMethod; both lookups search the same source, so the field and this holder
    // refer to one view.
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
    // The remaining views are display or input only. None of them gets a listener, so unbind just
    // nulls them.
    target.scrollBasic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scrollBasic'", ScrollView.class);
    target.etOriginalQty = Utils.findRequiredViewAsType(source, R.id.et_original_qty, "field 'etOriginalQty'", EditText.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_type_arrow, "field 'ivTypeArrow'", ImageView.class);
    // Passing View.class makes this typed lookup accept any view, the same as an untyped lookup.
    target.viewOriCount = Utils.findRequiredViewAsType(source, R.id.view_ori_count, "field 'viewOriCount'", View.class);
    target.llOriCount = Utils.findRequiredViewAsType(source, R.id.ll_ori_count, "field 'llOriCount'", LinearLayout.class);
    target.etUnitCount = Utils.findRequiredViewAsType(source, R.id.et_unit_count, "field 'etUnitCount'", EditText.class);
    target.llRepertoryCount = Utils.findRequiredViewAsType(source, R.id.ll_repertory_count, "field 'llRepertoryCount'", LinearLayout.class);
    target.viewInPrice = Utils.findRequiredViewAsType(source, R.id.view_in_price, "field 'viewInPrice'", View.class);
    target.llInPrice = Utils.findRequiredViewAsType(source, R.id.ll_in_price, "field 'llInPrice'", LinearLayout.class);
    target.viewMember1 = Utils.findRequiredViewAsType(source, R.id.view_member1, "field 'viewMember1'", View.class);
    target.llMemberOne = Utils.findRequiredViewAsType(source, R.id.ll_member_one, "field 'llMemberOne'", LinearLayout.class);
    target.viewMember2 = Utils.findRequiredViewAsType(source, R.id.view_member2, "field 'viewMember2'", View.class);
    target.llMember2 = Utils.findRequiredViewAsType(source, R.id.ll_member2, "field 'llMember2'", LinearLayout.class);
    target.viewMember3 = Utils.findRequiredViewAsType(source, R.id.view_member3, "field 'viewMember3'", View.class);
    target.cbNumberUnit = Utils.findRequiredViewAsType(source, R.id.cb_number_unit, "field 'cbNumberUnit'", CheckBox.class);
    target.etPf2 = Utils.findRequiredViewAsType(source, R.id.et_pf2, "field 'etPf2'", EditText.class);
    target.llPf2 = Utils.findRequiredViewAsType(source, R.id.ll_pf2, "field 'llPf2'", LinearLayout.class);
    target.llNumberUnit = Utils.findRequiredViewAsType(source, R.id.ll_number_unit, "field 'llNumberUnit'", LinearLayout.class);
    target.llMember3 = Utils.findRequiredViewAsType(source, R.id.ll_member3, "field 'llMember3'", LinearLayout.class);
    target.llPf3 = Utils.findRequiredViewAsType(source, R.id.ll_pf3, "field 'llPf3'", LinearLayout.class);
    target.etPf3 = Utils.findRequiredViewAsType(source, R.id.et_pf3, "field 'etPf3'", EditText.class);
    target.iv_arrow_more_price = Utils.findRequiredViewAsType(source, R.id.iv_arrow_more_price, "field 'iv_arrow_more_price'", ImageView.class);
    target.etInPrice = Utils.findRequiredViewAsType(source, R.id.et_in_price, "field 'etInPrice'", EditText.class);
    target.etSalePrice = Utils.findRequiredViewAsType(source, R.id.et_sale_price, "field 'etSalePrice'", EditText.class);
    target.llMinPrice = Utils.findRequiredViewAsType(source, R.id.ll_min_price, "field 'llMinPrice'", LinearLayout.class);
    target.viewMinPrice = Utils.findRequiredViewAsType(source, R.id.view_min_price, "field 'viewMinPrice'", View.class);
    target.llSendPrice = Utils.findRequiredViewAsType(source, R.id.ll_send_price, "field 'llSendPrice'", LinearLayout.class);
    target.viewSendPrice = Utils.findRequiredViewAsType(source, R.id.view_send_price, "field 'viewSendPrice'", View.class);
    // ll_profit_rate and tv_profit_rate keep their names as written. The field names must match
    // the fragment's declarations exactly for these assignments to compile.
    target.ll_profit_rate = Utils.findRequiredViewAsType(source, R.id.ll_profit_rate, "field 'll_profit_rate'", LinearLayout.class);
    target.tv_profit_rate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tv_profit_rate'", TextView.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etJoinRate = Utils.findRequiredViewAsType(source, R.id.et_join_rate, "field 'etJoinRate'", EditText.class);
    target.viewJoinRate = Utils.findRequiredViewAsType(source, R.id.view_join_rate, "field 'viewJoinRate'", View.class);
    target.etSendPrice = Utils.findRequiredViewAsType(source, R.id.et_send_price, "field 'etSendPrice'", EditText.class);
    target.etMember1 = Utils.findRequiredViewAsType(source, R.id.et_member1, "field 'etMember1'", EditText.class);
    target.llJoinRate = Utils.findRequiredViewAsType(source, R.id.ll_join_rate, "field 'llJoinRate'", LinearLayout.class);
    target.llPf1 = Utils.findRequiredViewAsType(source, R.id.ll_pf1, "field 'llPf1'", LinearLayout.class);
    target.viewRepertoryCount = Utils.findRequiredViewAsType(source, R.id.view_repertory_count, "field 'viewRepertoryCount'", View.class);
    target.viewPf1 = Utils.findRequiredViewAsType(source, R.id.view_pf1, "field 'viewPf1'", View.class);
    target.viewPf2 = Utils.findRequiredViewAsType(source, R.id.view_pf2, "field 'viewPf2'", View.class);
    target.viewPf3 = Utils.findRequiredViewAsType(source, R.id.view_pf3, "field 'viewPf3'", View.class);
    target.etPf1 = Utils.findRequiredViewAsType(source, R.id.et_pf1, "field 'etPf1'", EditText.class);
    target.etMember2 = Utils.findRequiredViewAsType(source, R.id.et_member2, "field 'etMember2'", EditText.class);
    target.etMember3 = Utils.findRequiredViewAsType(source, R.id.et_member3, "field 'etMember3'", EditText.class);
    // Second lookup of rl_price_method, now cast to RelativeLayout. If that view is some other
    // type this call throws, even though its click listener was already attached above.
    target.rlPriceMethod = Utils.findRequiredViewAsType(source, R.id.rl_price_method, "field 'rlPriceMethod'", RelativeLayout.class);
    target.tvPriceMethod = Utils.findRequiredViewAsType(source, R.id.tv_price_method, "field 'tvPriceMethod'", TextView.class);
    target.tvSaleMethod = Utils.findRequiredViewAsType(source, R.id.tv_sale_method, "field 'tvSaleMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBasicInfoFragment target = this.target;
    // A second unbind reaches this check, because target was nulled by the first call, and throws
    // instead of calling setOnClickListener on a null holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Fields are nulled in two groups. This first group covers the views bound late in the
    // constructor; nothing here reads the fields, so the order of the null assignments does not
    // matter. rlPriceMethod is nulled here, while its listener is removed through
    // rlPriceMethodView below.
    target.scrollBasic = null;
    target.etOriginalQty = null;
    target.ivTypeArrow = null;
    target.viewOriCount = null;
    target.llOriCount = null;
    target.etUnitCount = null;
    target.llRepertoryCount = null;
    target.viewInPrice = null;
    target.llInPrice = null;
    target.viewMember1 = null;
    target.llMemberOne = null;
    target.viewMember2 = null;
    target.llMember2 = null;
    target.viewMember3 = null;
    target.cbNumberUnit = null;
    target.etPf2 = null;
    target.llPf2 = null;
    target.llNumberUnit = null;
    target.llMember3 = null;
    target.llPf3 = null;
    target.etPf3 = null;
    target.iv_arrow_more_price = null;
    target.etInPrice = null;
    target.etSalePrice = null;
    target.llMinPrice = null;
    target.viewMinPrice = null;
    target.llSendPrice = null;
    target.viewSendPrice = null;
    target.ll_profit_rate = null;
    target.tv_profit_rate = null;
    target.etMinPrice = null;
    target.etJoinRate = null;
    target.viewJoinRate = null;
    target.etSendPrice = null;
    target.etMember1 = null;
    target.llJoinRate = null;
    target.llPf1 = null;
    target.viewRepertoryCount = null;
    target.viewPf1 = null;
    target.viewPf2 = null;
    target.viewPf3 = null;
    target.etPf1 = null;
    target.etMember2 = null;
    target.etMember3 = null;
    target.rlPriceMethod = null;
    target.tvPriceMethod = null;
    target.tvSaleMethod = null;

    // This group covers the first half of the constructor, from ivCreateBarcode to ivProductPic.
    // bt_add_category and ll_select_type are absent because no field was ever filled for them.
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

    // Each listener is detached before its holder is dropped. The listener holds the fragment
    // captured at construction, and the view keeps that listener until it is set to null.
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
    // The click-only views are detached the same way as the rest; their holders are the only
    // reference this binding has to them.
    btAddCategoryView.setOnClickListener(null);
    btAddCategoryView = null;
    rlPriceMethodView.setOnClickListener(null);
    rlPriceMethodView = null;
    // Last of the 16 detach pairs, each matching one setOnClickListener in the constructor. After
    // this no bound view can call onViewClicked on a fragment whose fields are null.
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
  }
}
