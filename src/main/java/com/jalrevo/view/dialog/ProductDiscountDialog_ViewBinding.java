/*
 * Connects a ProductDiscountDialog's view fields to views found by id and sends clicks on the
 * cancel and sure buttons to the dialog's one onViewClicked handler, which tells them apart by the
 * view passed in. The one-argument constructor searches the dialog's decor view, so the content
 * layout must already be set when it runs, or the required lookups throw. unbind undoes everything
 * once; afterwards the dialog's fields are null and the two buttons no longer react.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills ProductDiscountDialog's 7 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind. ProductDiscountDialog carries no
 * @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class ProductDiscountDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is what marks the binding as already
   * cleared.
   */
  private ProductDiscountDialog target;

  /**
   * Held apart from the dialog's typed fields so unbind can still detach the listeners after those
   * fields are nulled.
   */
  private View cancelButtonView;
  private View sureButtonView;

  @UiThread
  public ProductDiscountDialog_ViewBinding(ProductDiscountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDiscountDialog_ViewBinding(final ProductDiscountDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from source, and the typed form also throws when the view found is not of the given class.
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.discountTextView, "field 'discountTextView'", EditText.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
    target.totalEditText = Utils.findRequiredViewAsType(source, R.id.totalEditText, "field 'totalEditText'", EditText.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on a button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureButton, "field 'sureButton' and method 'onViewClicked'");
    target.sureButton = Utils.castView(view, R.id.sureButton, "field 'sureButton'", Button.class);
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
    ProductDiscountDialog target = this.target;
    // A second unbind throws here rather than failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountTextView = null;
    target.productNameTextView = null;
    target.totalEditText = null;
    target.titleTextView = null;
    target.inputEditText = null;
    target.cancelButton = null;
    target.sureButton = null;

    // Removing the listeners stops the button views from holding this binding and, through it, the
    // dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
