/*
 * Connects the views of AddPackageProActivity's layout to its fields and sends taps on seven of
 * them to its onViewClicked method, then undoes both. The two-argument constructor looks up each
 * view by id under a root view and assigns it to the activity field. For clickable views it also
 * keeps the view in a private field and installs a debouncing listener. unbind later nulls every
 * activity field and removes those listeners, so it must follow construction and can succeed only
 * once per binding.
 */
package com.jalrevo.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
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
 * One instance exists per bound activity; it holds the activity only until unbind, so the activity
 * can be released afterwards.
 */
public class AddPackageProActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value here is how a second
   * unbind call is detected.
   */
  private AddPackageProActivity target;

  /**
   * These seven views are kept only so unbind can clear their listeners; the cancel and save
   * buttons have no matching activity field, so cancelClick and saveClick are the only references
   * to them.
   */
  private View backImageViewClick;
  private View productPicClick;
  private View createBarcodeClick;
  private View scanProductClick;
  private View unitClick;
  private View cancelClick;
  private View saveClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below throw.
   */
  public AddPackageProActivity_ViewBinding(AddPackageProActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds all the ids below; each findRequired call throws if
   * an id is absent, so a layout missing one of them fails at bind time rather than leaving a null
   * field.
   */
  public AddPackageProActivity_ViewBinding(final AddPackageProActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // A clickable view is fetched first as a plain View so that one reference can be cast into the
    // typed field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClick = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not run onViewClicked twice; all seven click targets share that one handler, which must tell
    // them apart by the id of the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rootHeadLayout = Utils.findRequiredViewAsType(source, R.id.root_head_layout, "field 'rootHeadLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_product_pic, "field 'ivProductPic' and method 'onViewClicked'");
    target.ivProductPic = Utils.castView(view, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    productPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
    target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_create_barcode, "field 'ivCreateBarcode' and method 'onViewClicked'");
    target.ivCreateBarcode = Utils.castView(view, R.id.iv_create_barcode, "field 'ivCreateBarcode'", ImageView.class);
    createBarcodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_product, "field 'ivScanProduct' and method 'onViewClicked'");
    target.ivScanProduct = Utils.castView(view, R.id.iv_scan_product, "field 'ivScanProduct'", ImageView.class);
    scanProductClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.ivUnitArrow = Utils.findRequiredViewAsType(source, R.id.iv_unit_arrow, "field 'ivUnitArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_unit, "field 'rlUnit' and method 'onViewClicked'");
    target.rlUnit = Utils.castView(view, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    unitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSpec = Utils.findRequiredViewAsType(source, R.id.et_spec, "field 'etSpec'", EditText.class);
    // From here to viewPf3 the fields come in groups of an EditText, its LinearLayout row and a
    // separate View with the matching suffix.
    target.etPackageCount = Utils.findRequiredViewAsType(source, R.id.et_package_count, "field 'etPackageCount'", EditText.class);
    target.llPackageCount = Utils.findRequiredViewAsType(source, R.id.ll_package_count, "field 'llPackageCount'", LinearLayout.class);
    // The view* entries are fetched as plain View with no type cast, so any widget type with that
    // id is accepted.
    target.viewPackageCount = Utils.findRequiredView(source, R.id.view_package_count, "field 'viewPackageCount'");
    target.etInPrice = Utils.findRequiredViewAsType(source, R.id.et_in_price, "field 'etInPrice'", EditText.class);
    target.llInPrice = Utils.findRequiredViewAsType(source, R.id.ll_in_price, "field 'llInPrice'", LinearLayout.class);
    target.viewInPrice = Utils.findRequiredView(source, R.id.view_in_price, "field 'viewInPrice'");
    target.etSalePrice = Utils.findRequiredViewAsType(source, R.id.et_sale_price, "field 'etSalePrice'", EditText.class);
    target.etSendPrice = Utils.findRequiredViewAsType(source, R.id.et_send_price, "field 'etSendPrice'", EditText.class);
    target.etMember1 = Utils.findRequiredViewAsType(source, R.id.et_member_1, "field 'etMember1'", EditText.class);
    target.llMemberOne = Utils.findRequiredViewAsType(source, R.id.ll_member_one, "field 'llMemberOne'", LinearLayout.class);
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
    target.tvDefaultUnit = Utils.findRequiredViewAsType(source, R.id.tv_default_unit, "field 'tvDefaultUnit'", TextView.class);
    target.cbOpenScale = Utils.findRequiredViewAsType(source, R.id.cb_open_scale, "field 'cbOpenScale'", CheckBox.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The cancel and save buttons are bound for clicks only, which is why their description string
    // names just the method.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field before anything is cleared means a
    // second call throws at once instead of clearing half the fields again.
    AddPackageProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference drops the activity's hold on its view tree after unbind.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rootHeadLayout = null;
    target.ivProductPic = null;
    target.tvBarcode = null;
    target.etBarCode = null;
    target.ivCreateBarcode = null;
    target.ivScanProduct = null;
    target.etProductName = null;
    target.tvUnit = null;
    target.etUnit = null;
    target.ivUnitArrow = null;
    target.rlUnit = null;
    target.etSpec = null;
    target.etPackageCount = null;
    target.llPackageCount = null;
    target.viewPackageCount = null;
    target.etInPrice = null;
    target.llInPrice = null;
    target.viewInPrice = null;
    target.etSalePrice = null;
    target.etSendPrice = null;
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
    target.tvDefaultUnit = null;
    target.cbOpenScale = null;
    target.rlBottom = null;

    // The listeners are removed through the stored views because the activity fields are already
    // null at this point; each anonymous listener captures the activity, so a listener left in
    // place would keep the activity reachable from its view.
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    productPicClick.setOnClickListener(null);
    productPicClick = null;
    createBarcodeClick.setOnClickListener(null);
    createBarcodeClick = null;
    scanProductClick.setOnClickListener(null);
    scanProductClick = null;
    unitClick.setOnClickListener(null);
    unitClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
  }
}
