/*
 * Connects an UpdateProductPriceDialog to its layout. The constructor finds each required view by
 * id, casts it and stores it on the dialog, and hooks five clickable views to the dialog's single
 * onViewClicked. Compared with the batch binding, it binds more views, including a quantity row
 * with reduce and add images, a LastInputEditText count and a total. None of these extra views
 * gets a listener here. unbind clears the dialog's fields and the listeners, and throws if it is
 * called again.
 */
package com.jalrevo.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;

public class UpdateProductPriceDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private UpdateProductPriceDialog target;

  /**
   * Each of these holds a view that was given a click listener, kept only so unbind can remove it.
   */
  private View btCancelClickView;

  private View btSureClickView;

  private View llBirthdayDateClickView;

  private View tvBirthdayBatchClickView;

  private View llBirthdayBatchClickView;

  public UpdateProductPriceDialog_ViewBinding(UpdateProductPriceDialog target) {
    // Uses the window's decor view as the search root, which holds the layout's views only after
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateProductPriceDialog_ViewBinding(final UpdateProductPriceDialog target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this throw with the field named in the
    // message. Fields assigned before the failure stay set.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvOldInPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_inPrice, "field 'tvOldInPrice'", TextView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.etNewPrice = Utils.findRequiredViewAsType(source, R.id.et_new_price, "field 'etNewPrice'", EditText.class);
    target.etNewIndex = Utils.findRequiredViewAsType(source, R.id.et_new_index, "field 'etNewIndex'", EditText.class);
    View view;
    // Looked up once without a type, so the same view can be cast for the field and also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelClickView = view;
    // All five listeners forward the clicked view to onViewClicked, so that method must branch on
    // the view id. The debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPresent = Utils.findRequiredViewAsType(source, R.id.et_present, "field 'etPresent'", EditText.class);
    target.llPresent = Utils.findRequiredViewAsType(source, R.id.ll_present, "field 'llPresent'", LinearLayout.class);
    target.etSellPrice = Utils.findRequiredViewAsType(source, R.id.et_sell_price, "field 'etSellPrice'", EditText.class);
    target.llSellPrice = Utils.findRequiredViewAsType(source, R.id.ll_sell_price, "field 'llSellPrice'", LinearLayout.class);
    target.llNewPrice = Utils.findRequiredViewAsType(source, R.id.ll_new_price, "field 'llNewPrice'", LinearLayout.class);
    target.tvNewPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_new_price_tips, "field 'tvNewPriceTips'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.etBirthdayDate = Utils.findRequiredViewAsType(source, R.id.et_birthday_date, "field 'etBirthdayDate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday_date, "field 'llBirthdayDate' and method 'onViewClicked'");
    target.llBirthdayDate = Utils.castView(view, R.id.ll_birthday_date, "field 'llBirthdayDate'", LinearLayout.class);
    llBirthdayDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday_batch, "field 'tvBirthdayBatch' and method 'onViewClicked'");
    // The field named tvBirthdayBatch must be an EditText in the layout, or castView throws.
    target.tvBirthdayBatch = Utils.castView(view, R.id.tv_birthday_batch, "field 'tvBirthdayBatch'", EditText.class);
    tvBirthdayBatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday_batch, "field 'llBirthdayBatch' and method 'onViewClicked'");
    target.llBirthdayBatch = Utils.castView(view, R.id.ll_birthday_batch, "field 'llBirthdayBatch'", LinearLayout.class);
    llBirthdayBatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBatchArrow = Utils.findRequiredViewAsType(source, R.id.iv_batch_arrow, "field 'ivBatchArrow'", ImageView.class);
    target.etValidDate = Utils.findRequiredViewAsType(source, R.id.et_valid_date, "field 'etValidDate'", EditText.class);
    target.llValidDate = Utils.findRequiredViewAsType(source, R.id.ll_valid_date, "field 'llValidDate'", LinearLayout.class);
    target.llChangeGoodsNum = Utils.findRequiredViewAsType(source, R.id.ll_change_goods_num, "field 'llChangeGoodsNum'", LinearLayout.class);
    target.tvPresentCount = Utils.findRequiredViewAsType(source, R.id.tv_present_count, "field 'tvPresentCount'", TextView.class);
    // ivReduce and ivAdd are bound with no click listener, so this binding does not wire any click
    // handling for them.
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    // Typed as LastInputEditText, so the layout's et_num view must be that widget or a subclass of
    // it.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", LastInputEditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateProductPriceDialog target = this.target;
    // The constructor always sets target, so null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including the extra quantity and date
    // views. Any binding added above needs a matching line here.
    target.tvProductName = null;
    target.tvOldInPrice = null;
    target.etDiscount = null;
    target.llDiscount = null;
    target.etNewPrice = null;
    target.etNewIndex = null;
    target.btCancel = null;
    target.btSure = null;
    target.etPresent = null;
    target.llPresent = null;
    target.etSellPrice = null;
    target.llSellPrice = null;
    target.llNewPrice = null;
    target.tvNewPriceTips = null;
    target.tvQty = null;
    target.etBirthdayDate = null;
    target.llBirthdayDate = null;
    target.tvBirthdayBatch = null;
    target.llBirthdayBatch = null;
    target.ivBatchArrow = null;
    target.etValidDate = null;
    target.llValidDate = null;
    target.llChangeGoodsNum = null;
    target.tvPresentCount = null;
    target.ivReduce = null;
    target.etNum = null;
    target.ivAdd = null;
    target.tvTotal = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // dialog once it is unbound.
    btCancelClickView.setOnClickListener(null);
    btCancelClickView = null;
    btSureClickView.setOnClickListener(null);
    btSureClickView = null;
    llBirthdayDateClickView.setOnClickListener(null);
    llBirthdayDateClickView = null;
    tvBirthdayBatchClickView.setOnClickListener(null);
    tvBirthdayBatchClickView = null;
    llBirthdayBatchClickView.setOnClickListener(null);
    llBirthdayBatchClickView = null;
  }
}
