/*
 * Binds LoginActivity's login-form views to its fields and sends clicks on four of them to a
 * single onViewClicked. Those four are the account text view, the login button and the two delete
 * icons, so the activity must tell them apart by view id. Each required view is found by id under
 * a root view; a missing id or a view of the wrong class throws at once, and the message names the
 * field. unbind reverses this in two steps: it clears every field on the activity, then detaches
 * each of the four listeners, so it may run only once per binding.
 */
package com.jalrevo.view;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clickable view is also stored here, since unbind detaches its listener after the
   * activity's own field has already been nulled.
   */
  private View viewAccountTextView;

  private View viewLoginButton;

  private View viewIvDeleteMobile;

  private View viewIvDeletePassword;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Looked up by id accountTextView but stored in the field accountAutoCompleteTextView; the
    // message text names the field.
    view = Utils.findRequiredView(source, R.id.accountTextView, "field 'accountAutoCompleteTextView' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.accountAutoCompleteTextView = Utils.castView(view, R.id.accountTextView, "field 'accountAutoCompleteTextView'", TextView.class);
    viewAccountTextView = view;
    // All four listeners forward to the same method, so onViewClicked must branch on the id of the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no click handler; findRequiredViewAsType both finds and casts, throwing
    // on either failure.
    target.phoneAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.phoneAutoCompleteTextView, "field 'phoneAutoCompleteTextView'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_mobile, "field 'ivDeleteMobile' and method 'onViewClicked'");
    target.ivDeleteMobile = Utils.castView(view, R.id.iv_delete_mobile, "field 'ivDeleteMobile'", ImageView.class);
    viewIvDeleteMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onViewClicked'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    viewIvDeletePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only looked up and cast, with no listeners, so unbind only has to
    // null them.
    target.imageView28 = Utils.findRequiredViewAsType(source, R.id.imageView28, "field 'imageView28'", ImageView.class);
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    target.img_protocol = Utils.findRequiredViewAsType(source, R.id.img_protocol, "field 'img_protocol'", ImageView.class);
    target.ll_protocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'll_protocol'", LinearLayout.class);
    target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'NestedScrollView'", NestedScrollView.class);
    target.save_pwd = Utils.findRequiredViewAsType(source, R.id.save_pwd, "field 'save_pwd'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referring to the activity even if a later
    // step throws.
    this.target = null;

    target.accountAutoCompleteTextView = null;
    target.phoneAutoCompleteTextView = null;
    target.passwordEditText = null;
    target.loginButton = null;
    target.ivDeleteMobile = null;
    target.ivDeletePassword = null;
    target.imageView28 = null;
    target.tv_protocol = null;
    target.img_protocol = null;
    target.ll_protocol = null;
    target.NestedScrollView = null;
    target.save_pwd = null;

    // Listeners are removed through the saved views because the activity fields above no longer
    // point at them.
    viewAccountTextView.setOnClickListener(null);
    viewAccountTextView = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewIvDeleteMobile.setOnClickListener(null);
    viewIvDeleteMobile = null;
    viewIvDeletePassword.setOnClickListener(null);
    viewIvDeletePassword = null;
  }
}
