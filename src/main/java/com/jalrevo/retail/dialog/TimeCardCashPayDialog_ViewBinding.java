/*
 * Binds TimeCardCashPayDialog's title, total and change texts, input field, cancel and confirm
 * buttons, and the tv_title and tv_unit texts, then routes clicks on both buttons to
 * onViewClicked. Both buttons are kept twice: in the dialog's fields for its own use, and in this
 * binding so unbind can detach their listeners after nulling the fields. Construction stops with
 * IllegalStateException at the first id that is missing or not of the expected type.
 */
package com.jalrevo.retail.dialog;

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
 * ButterKnife binding: fills TimeCardCashPayDialog's 8 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class TimeCardCashPayDialog_ViewBinding implements Unbinder {
  private TimeCardCashPayDialog target;

  private View cancelButtonView;
  private View sureButtonView;

  @UiThread
  public TimeCardCashPayDialog_ViewBinding(TimeCardCashPayDialog target) {
    // Passes the decor view, so the dialog's layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeCardCashPayDialog_ViewBinding(final TimeCardCashPayDialog target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.totalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.totalMoneyTextView, "field 'totalMoneyTextView'", TextView.class);
    target.changeMoneyTextView = Utils.findRequiredViewAsType(source, R.id.changeMoneyTextView, "field 'changeMoneyTextView'", TextView.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", EditText.class);
    // The description names both the field and the method, so an error for a missing cancelButton
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureButton, "field 'sureButton' and method 'onViewClicked'");
    target.sureButton = Utils.castView(view, R.id.sureButton, "field 'sureButton'", Button.class);
    sureButtonView = view;
    // Shares onViewClicked with the cancel button; the handler tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeCardCashPayDialog target = this.target;
    // Guards against a second call, which would otherwise fail with a NullPointerException on
    // cancelButtonView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.totalMoneyTextView = null;
    target.changeMoneyTextView = null;
    target.inputEditText = null;
    target.cancelButton = null;
    target.sureButton = null;
    target.tv_title = null;
    target.tv_unit = null;

    // Removing the listeners drops each button's reference to the dialog, which is held through
    // the captured target.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
