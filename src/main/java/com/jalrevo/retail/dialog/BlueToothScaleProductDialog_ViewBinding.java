/*
 * Looks up nine views of a dialog by resource id, casts each to its declared type and stores it in
 * the dialog's field; unbind later nulls every field. The constructor must run after the dialog's
 * layout is in place, and unbind may run only once per binding.
 */
package com.jalrevo.retail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills BlueToothScaleProductDialog's 9 view fields by id, and clears them in
 * unbind.
 */
public class BlueToothScaleProductDialog_ViewBinding implements Unbinder {
  private BlueToothScaleProductDialog target;

  @UiThread
  public BlueToothScaleProductDialog_ViewBinding(BlueToothScaleProductDialog target) {
    // Roots the search at the window's decor view, so the dialog's content view must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueToothScaleProductDialog_ViewBinding(BlueToothScaleProductDialog target, View source) {
    // Kept so unbind can reach the dialog; a non-null value also marks the binding as still live.
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another class, so a layout change fails here at bind time rather than later.
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.production_name, "field 'productNameTextView'", TextView.class);
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discountTextView'", TextView.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input_quantity, "field 'inputEditText'", TextView.class);
    target.sureButton = Utils.findRequiredViewAsType(source, R.id.sure_button, "field 'sureButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueToothScaleProductDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call fails at the check above.
    this.target = null;

    target.productNameTextView = null;
    target.discountTextView = null;
    target.inputEditText = null;
    target.sureButton = null;
    target.cancelButton = null;
    target.titleTextView = null;
    target.tvUnit = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
  }
}
