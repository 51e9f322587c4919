/*
 * Looks up the widgets of a product settings layout by resource id and stores each one in a field
 * of a ProductMoreInfoFragment. Five of those views also get a click listener that forwards to the
 * fragment's single onViewClicked method. The constructor does all lookups and wiring at once from
 * the inflated root view, and unbind later clears the same fields and listeners. The five
 * clickable views are also kept in this object's own fields, so unbind can reach them even if the
 * fragment has reassigned its fields. The two calls must come in that order, and unbind may run
 * only once per binding.
 */
package com.jalrevo.view.fragment;

import android.view.View;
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

public class ProductMoreInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, or null after unbind; the null doubles as the "already cleared"
   * marker that unbind checks.
   */
  private ProductMoreInfoFragment target;

  /**
   * This and the next four fields keep the exact View objects that received click listeners, so
   * unbind can detach those listeners without relying on the fragment's fields.
   */
  private View rlProductStatusView;

  private View rlCommissionMethodView;

  private View ivMorePriceView;

  private View rlBrandView;

  private View rlIntegralView;

  /**
   * Every lookup is required: if any id is absent from source, or the found view cannot be cast to
   * the requested class, Butterknife's Utils throws IllegalStateException. The quoted description
   * is used in that message, so construction fails before the fragment sees a half-bound state.
   */
  public ProductMoreInfoFragment_ViewBinding(final ProductMoreInfoFragment target, View source) {
    this.target = target;

    // Each lookup searches the source hierarchy by id and casts to the given class, so the
    // fragment's field must be declared as that class or a supertype.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etStatus = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'etStatus'", TextView.class);
    // Scratch variable reused for each clickable view, because both the field and the listener
    // need the same instance.
    View view;
    // The plain View is fetched first and cast in a second step, since the listener below is
    // attached to the uncast view and the same object is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_product_status, "field 'rlProductStatus' and method 'onViewClicked'");
    target.rlProductStatus = Utils.castView(view, R.id.rl_product_status, "field 'rlProductStatus'", RelativeLayout.class);
    rlProductStatusView = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread has
    // finished handling the current one, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view it receives, typically by its id.
        target.onViewClicked(p0);
      }
    });
    // These two views are bound as TextView even where the name suggests an edit field, so the
    // layout may use a TextView or any subclass here.
    target.tvCommissionMethod = Utils.findRequiredViewAsType(source, R.id.tv_commission_method, "field 'tvCommissionMethod'", TextView.class);
    target.etCommissionMethod = Utils.findRequiredViewAsType(source, R.id.et_commission_method, "field 'etCommissionMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_commission_method, "field 'rlCommissionMethod' and method 'onViewClicked'");
    target.rlCommissionMethod = Utils.castView(view, R.id.rl_commission_method, "field 'rlCommissionMethod'", RelativeLayout.class);
    rlCommissionMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no listener; the fragment reads or writes these views directly.
    target.etCommissionRate = Utils.findRequiredViewAsType(source, R.id.et_commission_rate, "field 'etCommissionRate'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etSendPrice = Utils.findRequiredViewAsType(source, R.id.et_send_price, "field 'etSendPrice'", EditText.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Same pattern as the status row: the raw view gets a click listener and is remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_more_price, "field 'ivMorePrice' and method 'onViewClicked'");
    // The cast is to RelativeLayout, so the layout element with this id must be a RelativeLayout
    // or a subclass, or castView throws.
    target.ivMorePrice = Utils.castView(view, R.id.iv_more_price, "field 'ivMorePrice'", RelativeLayout.class);
    ivMorePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The member and pf groups each bind three widgets per entry: an edit field, its containing
    // row and a separate view, presumably a divider. The fragment can hide or show a whole entry
    // through the row and that view.
    target.etMember1 = Utils.findRequiredViewAsType(source, R.id.et_member_1, "field 'etMember1'", EditText.class);
    target.llMemberOne = Utils.findRequiredViewAsType(source, R.id.ll_member_one, "field 'llMemberOne'", LinearLayout.class);
    // findRequiredView without a type returns a plain View, so any widget class is accepted for
    // these ids.
    target.viewMember1 = Utils.findRequiredView(source, R.id.view_member1, "field 'viewMember1'");
    target.etMember2 = Utils.findRequiredViewAsType(source, R.id.et_member2, "field 'etMember2'", EditText.class);
    target.llMember2 = Utils.findRequiredViewAsType(source, R.id.ll_member2, "field 'llMember2'", LinearLayout.class);
    target.viewMember2 = Utils.findRequiredView(source, R.id.view_member2, "field 'viewMember2'");
    target.etMember3 = Utils.findRequiredViewAsType(source, R.id.et_member3, "field 'etMember3'", EditText.class);
    target.llMember3 = Utils.findRequiredViewAsType(source, R.id.ll_member3, "field 'llMember3'", LinearLayout.class);
    target.viewMember3 = Utils.findRequiredView(source, R.id.view_member3, "field 'viewMember3'");
    target.etPf1 = Utils.findRequiredViewAsType(source, R.id.et_pf1, "field 'etPf1'", EditText.class);
    target.llPf1 = Utils.findRequiredViewAsType(source, R.id.ll_pf1, "field 'llPf1'", LinearLayout.class);
    target.viewPf1 = Utils.findRequiredView(source, R.id.view_pf1, "field 'viewPf1'");
    target.etPf2 = Utils.findRequiredViewAsType(source, R.id.et_pf2, "field 'etPf2'", EditText.class);
    target.llPf2 = Utils.findRequiredViewAsType(source, R.id.ll_pf2, "field 'llPf2'", LinearLayout.class);
    target.viewPf2 = Utils.findRequiredView(source, R.id.view_pf2, "field 'viewPf2'");
    target.etPf3 = Utils.findRequiredViewAsType(source, R.id.et_pf3, "field 'etPf3'", EditText.class);
    target.llPf3 = Utils.findRequiredViewAsType(source, R.id.ll_pf3, "field 'llPf3'", LinearLayout.class);
    target.viewPf3 = Utils.findRequiredView(source, R.id.view_pf3, "field 'viewPf3'");
    // Each option binds a CheckBox together with its surrounding LinearLayout, so the fragment can
    // toggle the value and also hide the whole option row.
    target.cbPromotionProduct = Utils.findRequiredViewAsType(source, R.id.cb_promotion_product, "field 'cbPromotionProduct'", CheckBox.class);
    target.llPromotionProduct = Utils.findRequiredViewAsType(source, R.id.ll_promotion_product, "field 'llPromotionProduct'", LinearLayout.class);
    target.cbChangePrice = Utils.findRequiredViewAsType(source, R.id.cb_change_price, "field 'cbChangePrice'", CheckBox.class);
    target.llChangePrice = Utils.findRequiredViewAsType(source, R.id.ll_change_price, "field 'llChangePrice'", LinearLayout.class);
    target.cbCanSend = Utils.findRequiredViewAsType(source, R.id.cb_can_send, "field 'cbCanSend'", CheckBox.class);
    target.llCanSend = Utils.findRequiredViewAsType(source, R.id.ll_can_send, "field 'llCanSend'", LinearLayout.class);
    target.cbCanDiscount = Utils.findRequiredViewAsType(source, R.id.cb_can_discount, "field 'cbCanDiscount'", CheckBox.class);
    target.llCanDiscount = Utils.findRequiredViewAsType(source, R.id.ll_can_discount, "field 'llCanDiscount'", LinearLayout.class);
    target.cbCanSale = Utils.findRequiredViewAsType(source, R.id.cb_can_sale, "field 'cbCanSale'", CheckBox.class);
    target.llCanSale = Utils.findRequiredViewAsType(source, R.id.ll_can_sale, "field 'llCanSale'", LinearLayout.class);
    target.cbManagerRepertory = Utils.findRequiredViewAsType(source, R.id.cb_manager_repertory, "field 'cbManagerRepertory'", CheckBox.class);
    target.llManagerRepertory = Utils.findRequiredViewAsType(source, R.id.ll_manager_repertory, "field 'llManagerRepertory'", LinearLayout.class);
    // The scroll container is bound so the fragment can control scrolling of the form.
    target.scrollMore = Utils.findRequiredViewAsType(source, R.id.scroll_more, "field 'scrollMore'", ScrollView.class);
    target.ivBrandArrow = Utils.findRequiredViewAsType(source, R.id.iv_brand_arrow, "field 'ivBrandArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_brand, "field 'rlBrand' and method 'onViewClicked'");
    // Unlike the other clickable rows, this one is cast to LinearLayout, so the layout must use a
    // LinearLayout or subclass for rl_brand.
    target.rlBrand = Utils.castView(view, R.id.rl_brand, "field 'rlBrand'", LinearLayout.class);
    rlBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatusArrow = Utils.findRequiredViewAsType(source, R.id.iv_status_arrow, "field 'ivStatusArrow'", ImageView.class);
    target.ivCommissionMethodArrow = Utils.findRequiredViewAsType(source, R.id.iv_commission_method_arrow, "field 'ivCommissionMethodArrow'", ImageView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.llRate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    target.viewRate = Utils.findRequiredView(source, R.id.view_rate, "field 'viewRate'");
    target.etPointValue = Utils.findRequiredViewAsType(source, R.id.et_point_value, "field 'etPointValue'", EditText.class);
    target.cbCanPoint = Utils.findRequiredViewAsType(source, R.id.cb_can_point, "field 'cbCanPoint'", CheckBox.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'etIntegral'", TextView.class);
    target.ivIntegralArrow = Utils.findRequiredViewAsType(source, R.id.iv_integral_arrow, "field 'ivIntegralArrow'", ImageView.class);
    // Last of the five clickable views; its listener also feeds onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral' and method 'onViewClicked'");
    target.rlIntegral = Utils.castView(view, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
    rlIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etValidDate = Utils.findRequiredViewAsType(source, R.id.et_valid_date, "field 'etValidDate'", EditText.class);
    target.etPointDump = Utils.findRequiredViewAsType(source, R.id.et_point_dump, "field 'etPointDump'", EditText.class);
    // Several fields here use underscore names that match their ids exactly; the quoted
    // description must match the field name for the error message to point at the right field.
    target.et_shelf_number = Utils.findRequiredViewAsType(source, R.id.et_shelf_number, "field 'et_shelf_number'", EditText.class);
    target.tvPointType = Utils.findRequiredViewAsType(source, R.id.tv_point_type, "field 'tvPointType'", TextView.class);
    target.etStockUp = Utils.findRequiredViewAsType(source, R.id.et_stock_up, "field 'etStockUp'", EditText.class);
    target.etStockDown = Utils.findRequiredViewAsType(source, R.id.et_stock_down, "field 'etStockDown'", EditText.class);
    target.cb_can_serialNumber = Utils.findRequiredViewAsType(source, R.id.cb_can_serialNumber, "field 'cb_can_serialNumber'", CheckBox.class);
    target.ll_can_serialNumber = Utils.findRequiredViewAsType(source, R.id.ll_can_serialNumber, "field 'll_can_serialNumber'", LinearLayout.class);
    target.et_custorderqtymin = Utils.findRequiredViewAsType(source, R.id.et_custorderqtymin, "field 'et_custorderqtymin'", EditText.class);
    target.et_custorderqtymax = Utils.findRequiredViewAsType(source, R.id.et_custorderqtymax, "field 'et_custorderqtymax'", EditText.class);
    target.et_isort = Utils.findRequiredViewAsType(source, R.id.et_isort, "field 'et_isort'", EditText.class);
    target.et_intaxrate = Utils.findRequiredViewAsType(source, R.id.et_intaxrate, "field 'et_intaxrate'", EditText.class);
    target.et_outtaxrate = Utils.findRequiredViewAsType(source, R.id.et_outtaxrate, "field 'et_outtaxrate'", EditText.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.ll_can_custorderflag = Utils.findRequiredViewAsType(source, R.id.ll_can_custorderflag, "field 'll_can_custorderflag'", LinearLayout.class);
    target.cb_can_custorderflag = Utils.findRequiredViewAsType(source, R.id.cb_can_custorderflag, "field 'cb_can_custorderflag'", CheckBox.class);
    target.ll_cup_sticker = Utils.findRequiredViewAsType(source, R.id.ll_cup_sticker, "field 'll_cup_sticker'", LinearLayout.class);
    target.cb_cup_sticker = Utils.findRequiredViewAsType(source, R.id.cb_cup_sticker, "field 'cb_cup_sticker'", CheckBox.class);
    // Bound as a plain View like the other separator views, so its widget class is not checked.
    target.view_custnewflag = Utils.findRequiredView(source, R.id.view_custnewflag, "field 'view_custnewflag'");
    target.ll_custnewflag = Utils.findRequiredViewAsType(source, R.id.ll_custnewflag, "field 'll_custnewflag'", LinearLayout.class);
    target.cb_custnewflag = Utils.findRequiredViewAsType(source, R.id.cb_custnewflag, "field 'cb_custnewflag'", CheckBox.class);
    target.et_yhsx = Utils.findRequiredViewAsType(source, R.id.et_yhsx, "field 'et_yhsx'", EditText.class);
    // After this line every listed fragment field is non-null, which the fragment may rely on
    // until unbind.
    target.ll_xc = Utils.findRequiredViewAsType(source, R.id.ll_xc, "field 'll_xc'", LinearLayout.class);
  }

  /**
   * Call once, when the fragment's view is being torn down, so the fragment stops holding views
   * from a destroyed hierarchy.
   */
  @Override
  public void unbind() {
    ProductMoreInfoFragment target = this.target;
    // A second call finds target null and throws IllegalStateException instead of silently
    // re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step throws, a repeat call still fails
    // fast here.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to the constructor must
    // also be added to this list, or the fragment keeps a reference to an old view.
    target.etAddress = null;
    target.etBrand = null;
    target.tvStatus = null;
    target.etStatus = null;
    target.rlProductStatus = null;
    target.tvCommissionMethod = null;
    target.etCommissionMethod = null;
    target.rlCommissionMethod = null;
    target.etCommissionRate = null;
    target.etMinPrice = null;
    target.etSendPrice = null;
    target.ivArrow = null;
    target.ivMorePrice = null;
    target.etMember1 = null;
    target.llMemberOne = null;
    target.viewMember1 = null;
    target.etMember2 = null;
    target.llMember2 = null;
    target.viewMember2 = null;
    target.etMember3 = null;
    target.llMember3 = null;
    target.viewMember3 = null;
    target.etPf1 = null;
    target.llPf1 = null;
    target.viewPf1 = null;
    target.etPf2 = null;
    target.llPf2 = null;
    target.viewPf2 = null;
    target.etPf3 = null;
    target.llPf3 = null;
    target.viewPf3 = null;
    target.cbPromotionProduct = null;
    target.llPromotionProduct = null;
    target.cbChangePrice = null;
    target.llChangePrice = null;
    target.cbCanSend = null;
    target.llCanSend = null;
    target.cbCanDiscount = null;
    target.llCanDiscount = null;
    target.cbCanSale = null;
    target.llCanSale = null;
    target.cbManagerRepertory = null;
    target.llManagerRepertory = null;
    target.scrollMore = null;
    target.ivBrandArrow = null;
    target.rlBrand = null;
    target.ivStatusArrow = null;
    target.ivCommissionMethodArrow = null;
    target.tvRate = null;
    target.llRate = null;
    target.viewRate = null;
    target.etPointValue = null;
    target.cbCanPoint = null;
    target.tvIntegral = null;
    target.etIntegral = null;
    target.ivIntegralArrow = null;
    target.rlIntegral = null;
    target.etValidDate = null;
    target.etPointDump = null;
    target.et_shelf_number = null;
    target.tvPointType = null;
    target.etStockUp = null;
    target.etStockDown = null;
    target.cb_can_serialNumber = null;
    target.ll_can_serialNumber = null;
    target.et_custorderqtymin = null;
    target.et_custorderqtymax = null;
    target.et_isort = null;
    target.et_intaxrate = null;
    target.et_outtaxrate = null;
    target.et_comment = null;
    target.ll_can_custorderflag = null;
    target.cb_can_custorderflag = null;
    target.ll_cup_sticker = null;
    target.cb_cup_sticker = null;
    target.view_custnewflag = null;
    target.ll_custnewflag = null;
    target.cb_custnewflag = null;
    target.et_yhsx = null;
    target.ll_xc = null;

    // Removing the listeners matters because each anonymous listener holds the final target
    // parameter, so a view that outlives the binding would otherwise keep the fragment reachable.
    rlProductStatusView.setOnClickListener(null);
    rlProductStatusView = null;
    rlCommissionMethodView.setOnClickListener(null);
    rlCommissionMethodView = null;
    ivMorePriceView.setOnClickListener(null);
    ivMorePriceView = null;
    rlBrandView.setOnClickListener(null);
    rlBrandView = null;
    // Setting these to null after clearing the listeners means a stray second unbind would fail at
    // the target check, never on a null view here.
    rlIntegralView.setOnClickListener(null);
    rlIntegralView = null;
  }
}
