/*
 * Connects ChangePwdDialog's three password fields and its click handler to the layout. The
 * constructor finds the old, new and confirm fields and routes cancel and sure taps to
 * onViewClicked. unbind nulls the fields and listeners and throws if called a second time.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ChangePwdDialog_ViewBinding implements Unbinder {
  private ChangePwdDialog target;

  private View cancelButtonView;

  private View sureButtonView;

  @UiThread
  public ChangePwdDialog_ViewBinding(ChangePwdDialog target) {
    // Uses the window's decor view, so the dialog's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdDialog_ViewBinding(final ChangePwdDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not an EditText, so a broken layout fails when
    // the dialog is bound.
    target.oldPwdEditText = Utils.findRequiredViewAsType(source, R.id.oldPwdEditText, "field 'oldPwdEditText'", EditText.class);
    target.newPwdEdittext = Utils.findRequiredViewAsType(source, R.id.newPwdEdittext, "field 'newPwdEdittext'", EditText.class);
    target.makeSureEditText = Utils.findRequiredViewAsType(source, R.id.makeSureEditText, "field 'makeSureEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // Debounced, so a fast double tap on sure calls changePwd only once.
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
    ChangePwdDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwdEditText = null;
    target.newPwdEdittext = null;
    target.makeSureEditText = null;

    // Detaching the listeners breaks the views' references to the dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
