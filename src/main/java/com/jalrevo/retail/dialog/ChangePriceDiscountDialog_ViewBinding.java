/*
 * Looks up eleven views of a ChangePriceDiscountDialog by resource id and stores them in the
 * dialog's package-visible fields, then clears those fields again in unbind. The one-argument
 * constructor passes the dialog window's decor view to the two-argument one as the search root, so
 * the dialog's content view must already be set when it runs. Each lookup throws an
 * IllegalStateException naming the field if the id is absent or the view has another type.
 */
package com.jalrevo.retail.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ChangePriceDiscountDialog_ViewBinding implements Unbinder {
  private ChangePriceDiscountDialog target;

  /**
   * The window's decor view contains everything set through setContentView, so the lookups below
   * search the whole dialog.
   */
  public ChangePriceDiscountDialog_ViewBinding(ChangePriceDiscountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePriceDiscountDialog_ViewBinding(ChangePriceDiscountDialog target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", EditText.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    // The view under discountTextView must be an EditText, not merely a TextView, so the layout
    // has to declare an editable view with this id or binding fails.
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.discountTextView, "field 'discountTextView'", EditText.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.totalEditText = Utils.findRequiredViewAsType(source, R.id.totalEditText, "field 'totalEditText'", EditText.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    // view2 is fetched as a plain View, so any widget type with this id is accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", Button.class);
    target.sureButton = Utils.findRequiredViewAsType(source, R.id.sureButton, "field 'sureButton'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePriceDiscountDialog target = this.target;
    // Clearing the stored target before nulling the fields makes a second unbind call fail with
    // this exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.productNameTextView = null;
    target.inputEditText = null;
    target.linearLayout2 = null;
    target.discountTextView = null;
    target.linearLayout3 = null;
    target.totalEditText = null;
    target.linearLayout4 = null;
    target.view2 = null;
    target.cancelButton = null;
    target.sureButton = null;
  }
}
