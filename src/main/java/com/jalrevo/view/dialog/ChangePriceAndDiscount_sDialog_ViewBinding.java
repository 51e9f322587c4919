/*
 * Connects ChangePriceAndDiscount_sDialog's four fields and its click handler to the layout. The
 * constructor fills the unit price, discount, product name and total views, and routes cancel and
 * sure taps to onViewClicked. unbind clears everything and throws if called twice.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ChangePriceAndDiscount_sDialog_ViewBinding implements Unbinder {
  private ChangePriceAndDiscount_sDialog target;

  private View cancelButtonView;

  private View sureButtonView;

  @UiThread
  public ChangePriceAndDiscount_sDialog_ViewBinding(ChangePriceAndDiscount_sDialog target) {
    // Relies on the decor view, so the dialog's setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePriceAndDiscount_sDialog_ViewBinding(final ChangePriceAndDiscount_sDialog target,
      View source) {
    this.target = target;

    // Both this dialog and ChangePriceAndDiscountDialog inflate the same layout. The view under
    // inputEditText satisfies both lookups because EditText is a TextView, and here it is taken as
    // editable.
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'priceTextView'", EditText.class);
    target.discountEditText = Utils.findRequiredViewAsType(source, R.id.discountTextView, "field 'discountEditText'", EditText.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
    target.totalEditText = Utils.findRequiredViewAsType(source, R.id.totalEditText, "field 'totalEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // Debounced, so a quick double tap on sure reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureButton, "method 'onViewClicked'");
    sureButtonView = view;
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
    ChangePriceAndDiscount_sDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTextView = null;
    target.discountEditText = null;
    target.productNameTextView = null;
    target.totalEditText = null;

    // Detaching the listeners breaks the views' references to the dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
