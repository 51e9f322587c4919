/*
 * Assigns LoginActivityV2's five fields from views found by id under a source view, checking each
 * against the field's type, and sets them back to null in unbind. No listener is attached, so the
 * only other state is target, which unbind nulls first so that a second call throws.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills LoginActivityV2's 5 view fields by id, and clears them in unbind.
 * LoginActivityV2 carries no @BindView/@OnClick annotations, so the ids here come from the R.id
 * cases of its click handler and from its field names.
 */
public class LoginActivityV2_ViewBinding implements Unbinder {
  private LoginActivityV2 target;

  @UiThread
  public LoginActivityV2_ViewBinding(LoginActivityV2 target) {
    // The decor view spans the whole window, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityV2_ViewBinding(LoginActivityV2 target, View source) {
    this.target = target;

    // The view is checked only against EditText, so any EditText subclass in the layout is
    // accepted for this field.
    target.phoneAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.phoneAutoCompleteTextView, "field 'phoneAutoCompleteTextView'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'loginButton'", Button.class);
    target.emailLoginForm = Utils.findRequiredViewAsType(source, R.id.emailLoginForm, "field 'emailLoginForm'", LinearLayout.class);
    target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneAutoCompleteTextView = null;
    target.passwordEditText = null;
    target.loginButton = null;
    target.emailLoginForm = null;
    target.accountTextView = null;
  }
}
