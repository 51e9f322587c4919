/*
 * Connects ChangePriceAndDiscountDialog's four fields and its click handler to the layout. The
 * constructor fills priceTextView, discountEditText, productNameTextView and totalEditText, and
 * routes cancel and sure taps to onViewClicked. unbind clears them all again and throws if called
 * twice.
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

public class ChangePriceAndDiscountDialog_ViewBinding implements Unbinder {
  private ChangePriceAndDiscountDialog target;

  private View cancelButtonView;

  private View sureButtonView;

  @UiThread
  public ChangePriceAndDiscountDialog_ViewBinding(ChangePriceAndDiscountDialog target) {
    // Relies on the decor view, so setContentView has to run first, as the dialog's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePriceAndDiscountDialog_ViewBinding(final ChangePriceAndDiscountDialog target,
      View source) {
    this.target = target;

    // Field names and ids differ here: priceTextView is found under inputEditText and
    // discountEditText under discountTextView. These two lookups follow the ids, not the field
    // names.
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'priceTextView'", TextView.class);
    // The view under this id must be an EditText, or the lookup throws.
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
    ChangePriceAndDiscountDialog target = this.target;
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
