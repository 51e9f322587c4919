/*
 * Wires an UpdateBatchDialog's view fields to the views in its layout and routes clicks on five of
 * those views to the dialog's onViewClicked. unbind undoes all of it. The constructor looks up
 * each required id under a root view, casts it to the field's type and stores it on the dialog.
 * Each clickable view is also kept in a field here, so that its listener can be removed later.
 * unbind must run at most once, after construction; a second call throws.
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

public class UpdateBatchDialog_ViewBinding implements Unbinder {
  /**
   * Set to the dialog by the constructor and nulled by unbind, so a null value marks the bindings
   * as cleared.
   */
  private UpdateBatchDialog target;

  /**
   * Each of these View fields holds a view that received a click listener, kept only so unbind can
   * detach it; all are null after unbind.
   */
  private View btCancelClickView;

  private View btSureClickView;

  private View llBirthdayDateClickView;

  private View tvBirthdayBatchClickView;

  private View llBirthdayBatchClickView;

  /**
   * Searches from the dialog window's decor view, so the dialog's content view must already be set
   * or every required lookup fails.
   */
  public UpdateBatchDialog_ViewBinding(UpdateBatchDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateBatchDialog_ViewBinding(final UpdateBatchDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted string only names the field in that error. Fields assigned before a
    // failing lookup stay set, because the exception stops the constructor midway.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvOldInPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_inPrice, "field 'tvOldInPrice'", TextView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.etNewPrice = Utils.findRequiredViewAsType(source, R.id.et_new_price, "field 'etNewPrice'", EditText.class);
    target.etNewIndex = Utils.findRequiredViewAsType(source, R.id.et_new_index, "field 'etNewIndex'", EditText.class);
    View view;
    // A clickable view is fetched once without a type and then cast for the field, so the same
    // instance carries both the field and the listener.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelClickView = view;
    // The debouncing listener drops clicks that come in quick succession. All five listeners call
    // the same onViewClicked, which has to tell them apart by the clicked view's id.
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
    // Although its name begins with tv, this view is cast to EditText, so the layout must supply
    // an EditText or a subclass under this id.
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
    target.tvPresentCount = Utils.findRequiredViewAsType(source, R.id.tv_present_count, "field 'tvPresentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateBatchDialog target = this.target;
    // The constructor always sets target, so a null value here means unbind already ran; clearing
    // it next is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the dialog no longer holds the views; code that
    // reads them after unbind gets null.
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
    target.tvPresentCount = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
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
