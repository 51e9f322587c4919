/*
 * Connects a CashCardSettingActivity to its layout. It looks up required views by id under a
 * source view, stores them in the activity's fields, and attaches debouncing click listeners to
 * six of them. Each of those listeners forwards to target.onViewClicked. The clickable views are
 * also kept in private fields so that unbind can detach their listeners. unbind clears the
 * activity's fields and the listeners, and it may run only once; a second call throws
 * IllegalStateException.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class CashCardSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CashCardSettingActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener. The other view fields below
   * do the same for their own clickable views.
   */
  private View view7f090199;

  private View view7f090263;

  private View view7f090292;

  private View view7f090224;

  private View view7f090166;

  private View view7f090160;

  public CashCardSettingActivity_ViewBinding(CashCardSettingActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CashCardSettingActivity_ViewBinding(final CashCardSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. A layout missing any of these ids stops binding at that point, and
    // later fields stay unset.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090199 = view;
    // The debouncing listener hands the click to doClick. Every clickable view here shares the
    // single handler target.onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener, so they are found and cast in one step and need no field
    // for unbind.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    target.llMachine = Utils.findRequiredViewAsType(source, R.id.ll_machine, "field 'llMachine'", LinearLayout.class);
    target.tvConnectAddress = Utils.findRequiredViewAsType(source, R.id.tv_connect_address, "field 'tvConnectAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_blue_tooth, "field 'llBlueTooth' and method 'onViewClicked'");
    target.llBlueTooth = Utils.castView(view, R.id.ll_blue_tooth, "field 'llBlueTooth'", LinearLayout.class);
    view7f090263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_set, "field 'llPrintSet' and method 'onViewClicked'");
    target.llPrintSet = Utils.castView(view, R.id.ll_print_set, "field 'llPrintSet'", LinearLayout.class);
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword' and method 'onViewClicked'");
    target.llChangePassword = Utils.castView(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit_app, "field 'btExitApp' and method 'onViewClicked'");
    target.btExitApp = Utils.castView(view, R.id.bt_exit_app, "field 'btExitApp'", Button.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel_account, "field 'btCancelAccount' and method 'onViewClicked'");
    target.btCancelAccount = Utils.castView(view, R.id.bt_cancel_account, "field 'btCancelAccount'", Button.class);
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashCardSettingActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here, before any view is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvVersionName = null;
    target.tvMachineName = null;
    target.llMachine = null;
    target.tvConnectAddress = null;
    target.llBlueTooth = null;
    target.llPrintSet = null;
    target.llChangePassword = null;
    target.btExitApp = null;
    target.btCancelAccount = null;

    // Removing each listener stops the view from holding an anonymous listener that references the
    // activity. The view field is then dropped.
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
  }
}
