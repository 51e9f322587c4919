/*
 * Binds the views of a product detail screen to fields of ProductDetailActivity and routes clicks
 * on eleven of them to its single onViewClicked method, using Butter Knife. The constructor looks
 * up every view by id under one root, stores it in the activity and, for clickable views, keeps a
 * private reference and installs a debouncing listener. unbind reverses this: it clears the
 * activity's fields, detaches the listeners through the kept references, and can run only once per
 * binding. The activity's view fields are valid only between construction and unbind.
 */
package com.jalrevo.view.activity;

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

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ProductDetailActivity target;

  /**
   * These private view references exist only for views that get a click listener, so unbind can
   * still reach them after it has nulled the activity's fields; views without listeners are not
   * kept here.
   */
  private View backImageViewView;

  private View btDeleteView;

  private View btSaveView;

  private View btBasicView;

  private View btMoreView;

  private View ivMorePriceView;

  private View rlSelectCategoryView;

  private View rlPriceMethodView;

  private View rlSaleMethodView;

  private View rlProductStatusView;

  private View rlCommissionMethodView;

  /**
  * @param target Target view for the ProductDetailActivity to bind views in
  */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // and not a single sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
  * @param source The root view to use to find the views to bind to
  */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target,
          View source) {
    // The target is stored before any lookup, and the parameter is final because each anonymous
    // click listener below captures it.
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException if the id is absent under
    // source or the view is not of the given class, so a layout missing any bound id makes the
    // whole constructor fail.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // One local is reused for every clickable view: it holds the untyped View so the listener can
    // be set on it and the reference kept for unbind.
    View view;
    // Found untyped first, then cast separately, because this view is needed both as a typed field
    // and as a raw View for the listener; the description names the field and the method so a
    // failure message identifies both.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    // Kept so unbind can clear the listener even though target.backImageView is nulled first.
    backImageViewView = view;
    // All clickable views share the target's onViewClicked, so that method must tell them apart by
    // the id of the view it receives; the debouncing base class drops clicks that arrive before it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener holds the activity through the captured target until unbind removes it
        // from the view.
        target.onViewClicked(p0);
      }
    });
    // Lookups here are independent of each other, so their order only decides which missing id is
    // reported first.
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    // Delete follows the same pattern as the back image: typed field, kept reference and the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_basic, "field 'btBasic' and method 'onViewClicked'");
    // Cast to TextView, so the layout may declare either a TextView or a Button, since Button
    // extends TextView.
    target.btBasic = Utils.castView(view, R.id.bt_basic, "field 'btBasic'", TextView.class);
    btBasicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_more, "field 'btMore' and method 'onViewClicked'");
    target.btMore = Utils.castView(view, R.id.bt_more, "field 'btMore'", TextView.class);
    btMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields below are bound as fields only, with no listener and no kept reference, so
    // unbind only nulls them on the target.
    target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
    target.etSelfCode = Utils.findRequiredViewAsType(source, R.id.et_self_code, "field 'etSelfCode'", EditText.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etSpec = Utils.findRequiredViewAsType(source, R.id.et_spec, "field 'etSpec'", EditText.class);
    target.etInPrice = Utils.findRequiredViewAsType(source, R.id.et_in_price, "field 'etInPrice'", EditText.class);
    target.etSalePrice = Utils.findRequiredViewAsType(source, R.id.et_sale_price, "field 'etSalePrice'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.etCategory = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'etCategory'", EditText.class);
    target.tvPriceMethod = Utils.findRequiredViewAsType(source, R.id.tv_price_method, "field 'tvPriceMethod'", TextView.class);
    target.etPriceMethod = Utils.findRequiredViewAsType(source, R.id.et_price_method, "field 'etPriceMethod'", EditText.class);
    target.etGrocers = Utils.findRequiredViewAsType(source, R.id.et_grocers, "field 'etGrocers'", EditText.class);
    target.tvSaleMethod = Utils.findRequiredViewAsType(source, R.id.tv_sale_method, "field 'tvSaleMethod'", TextView.class);
    target.etSaleMethod = Utils.findRequiredViewAsType(source, R.id.et_sale_method, "field 'etSaleMethod'", EditText.class);
    target.etOriginalQty = Utils.findRequiredViewAsType(source, R.id.et_original_qty, "field 'etOriginalQty'", EditText.class);
    target.etProductQty = Utils.findRequiredViewAsType(source, R.id.et_product_qty, "field 'etProductQty'", EditText.class);
    target.scrollBasic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scrollBasic'", ScrollView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etStatus = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'etStatus'", EditText.class);
    target.tvCommissionMethod = Utils.findRequiredViewAsType(source, R.id.tv_commission_method, "field 'tvCommissionMethod'", TextView.class);
    target.etCommissionMethod = Utils.findRequiredViewAsType(source, R.id.et_commission_method, "field 'etCommissionMethod'", EditText.class);
    target.etCommissionRate = Utils.findRequiredViewAsType(source, R.id.et_commission_rate, "field 'etCommissionRate'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etSendPrice = Utils.findRequiredViewAsType(source, R.id.et_send_price, "field 'etSendPrice'", EditText.class);
    // This view's click also goes to onViewClicked, alongside the buttons above.
    view = Utils.findRequiredView(source, R.id.iv_more_price, "field 'ivMorePrice' and method 'onViewClicked'");
    // Cast to RelativeLayout, so the layout must declare a RelativeLayout or a subclass here; an
    // ImageView at this id would make castView throw.
    target.ivMorePrice = Utils.castView(view, R.id.iv_more_price, "field 'ivMorePrice'", RelativeLayout.class);
    ivMorePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMember1 = Utils.findRequiredViewAsType(source, R.id.et_member_1, "field 'etMember1'", EditText.class);
    target.llMemberOne = Utils.findRequiredViewAsType(source, R.id.ll_member_one, "field 'llMemberOne'", LinearLayout.class);
    // Bound with findRequiredView and no class, so the field is a plain View and no type check is
    // made; only presence is required.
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
    // The check boxes and their containing rows are only bound; nothing here reacts to their
    // checked state.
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
    target.scrollMore = Utils.findRequiredViewAsType(source, R.id.scroll_more, "field 'scrollMore'", ScrollView.class);
    // The five selector rows from here on each route their click to onViewClicked and keep a
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.rl_select_category, "field 'rlSelectCategory' and method 'onViewClicked'");
    target.rlSelectCategory = Utils.castView(view, R.id.rl_select_category, "field 'rlSelectCategory'", RelativeLayout.class);
    rlSelectCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price_method, "field 'rlPriceMethod' and method 'onViewClicked'");
    target.rlPriceMethod = Utils.castView(view, R.id.rl_price_method, "field 'rlPriceMethod'", RelativeLayout.class);
    rlPriceMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sale_method, "field 'rlSaleMethod' and method 'onViewClicked'");
    target.rlSaleMethod = Utils.castView(view, R.id.rl_sale_method, "field 'rlSaleMethod'", RelativeLayout.class);
    rlSaleMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product_status, "field 'rlProductStatus' and method 'onViewClicked'");
    target.rlProductStatus = Utils.castView(view, R.id.rl_product_status, "field 'rlProductStatus'", RelativeLayout.class);
    rlProductStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_commission_method, "field 'rlCommissionMethod' and method 'onViewClicked'");
    target.rlCommissionMethod = Utils.castView(view, R.id.rl_commission_method, "field 'rlCommissionMethod'", RelativeLayout.class);
    rlCommissionMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two views are plain fields; once this line runs, every field the activity expects
    // has been assigned.
    target.llTwoBt = Utils.findRequiredViewAsType(source, R.id.ll_two_bt, "field 'llTwoBt'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    ProductDetailActivity target = this.target;
    // A second unbind finds target null, so calling unbind twice, for example from two lifecycle
    // callbacks, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeated call is still
    // rejected.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so using any of these
    // fields after unbind gives a NullPointerException.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.btDelete = null;
    target.btSave = null;
    target.btBasic = null;
    target.btMore = null;
    target.etBarCode = null;
    target.etSelfCode = null;
    target.etProductName = null;
    target.etUnit = null;
    target.etSpec = null;
    target.etInPrice = null;
    target.etSalePrice = null;
    target.tvCategory = null;
    target.etCategory = null;
    target.tvPriceMethod = null;
    target.etPriceMethod = null;
    target.etGrocers = null;
    target.tvSaleMethod = null;
    target.etSaleMethod = null;
    target.etOriginalQty = null;
    target.etProductQty = null;
    target.scrollBasic = null;
    target.etAddress = null;
    target.etBrand = null;
    target.tvStatus = null;
    target.etStatus = null;
    target.tvCommissionMethod = null;
    target.etCommissionMethod = null;
    target.etCommissionRate = null;
    target.etMinPrice = null;
    target.etSendPrice = null;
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
    target.rlSelectCategory = null;
    target.rlPriceMethod = null;
    target.rlSaleMethod = null;
    target.rlProductStatus = null;
    target.rlCommissionMethod = null;
    target.llTwoBt = null;
    target.ivArrow = null;

    // The kept references are used here because the target's fields were nulled above; removing
    // each listener drops the view's reference to the activity held by the anonymous listener.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btBasicView.setOnClickListener(null);
    btBasicView = null;
    btMoreView.setOnClickListener(null);
    btMoreView = null;
    ivMorePriceView.setOnClickListener(null);
    ivMorePriceView = null;
    rlSelectCategoryView.setOnClickListener(null);
    rlSelectCategoryView = null;
    rlPriceMethodView.setOnClickListener(null);
    rlPriceMethodView = null;
    rlSaleMethodView.setOnClickListener(null);
    rlSaleMethodView = null;
    rlProductStatusView.setOnClickListener(null);
    rlProductStatusView = null;
    // After this line the binding holds no views and no target, so the object cannot be bound
    // again and must be replaced by a new one.
    rlCommissionMethodView.setOnClickListener(null);
    rlCommissionMethodView = null;
  }
}
