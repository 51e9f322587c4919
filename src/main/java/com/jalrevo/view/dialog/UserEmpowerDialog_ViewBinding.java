/*
 * Connects a UserEmpowerDialog's title, two text inputs and two buttons to views found by id, and
 * sends clicks on cancel and sure to the dialog's one onViewClicked handler, which receives the
 * clicked view. The one-argument constructor searches the dialog's decor view, so the content must
 * be set before binding. unbind clears the fields and listeners and may run only once.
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
 * ButterKnife binding: fills UserEmpowerDialog's 5 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class UserEmpowerDialog_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value makes another unbind throw.
   */
  private UserEmpowerDialog target;

  /**
   * Retained so unbind can remove the listeners after the dialog's own fields are nulled.
   */
  private View btCancelView;
  private View btSureView;

  @UiThread
  public UserEmpowerDialog_ViewBinding(UserEmpowerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEmpowerDialog_ViewBinding(final UserEmpowerDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when its id is missing or
    // the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", EditText.class);
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    // Debounced: a tap arriving before the previous click has been handled is dropped, so a fast
    // double tap on cancel or sure calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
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
    UserEmpowerDialog target = this.target;
    // A second unbind throws here instead of touching the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etUserCode = null;
    target.etUserPwd = null;
    target.btCancel = null;
    target.btSure = null;

    // Removing the listeners stops the buttons from keeping this binding and the dialog reachable.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
