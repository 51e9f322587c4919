/*
 * Connects MemberPayDialog's annotated fields and click handler to the views in its window. The
 * constructor looks up each required view by id and stores it in the dialog's matching
 * package-visible field. It routes clicks on the query, cancel and confirm buttons to the dialog's
 * onViewClicked. It keeps the three button views so unbind can detach their listeners. unbind
 * clears every reference once, and calling it a second time throws.
 */
package com.jalrevo.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class MemberPayDialog_ViewBinding implements Unbinder {
  private MemberPayDialog target;

  /**
   * Kept only so unbind can remove the click listeners it installed.
   */
  private View queryButtonView;
  private View cancelButtonView;
  private View sureButtonView;

  public MemberPayDialog_ViewBinding(MemberPayDialog target) {
    // Uses the dialog window's decor view as the root, so this only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public MemberPayDialog_ViewBinding(final MemberPayDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted description
    // names the field in that error.
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", EditText.class);
    target.totalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.totalMoneyTextView, "field 'totalMoneyTextView'", TextView.class);
    target.memberPayTextView = Utils.findRequiredViewAsType(source, R.id.memberPayTextView, "field 'memberPayTextView'", TextView.class);
    target.cardNoTextView = Utils.findRequiredViewAsType(source, R.id.cardNoTextView, "field 'cardNoTextView'", TextView.class);
    target.memberNameTextView = Utils.findRequiredViewAsType(source, R.id.memberNameTextView, "field 'memberNameTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
    target.memberIntegrationTextView = Utils.findRequiredViewAsType(source, R.id.memberIntegrationTextView, "field 'memberIntegrationTextView'", TextView.class);
    target.memberBalanceTextView = Utils.findRequiredViewAsType(source, R.id.memberBalanceTextView, "field 'memberBalanceTextView'", TextView.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.queryButton, "method 'onViewClicked'");
    queryButtonView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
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
  public void unbind() {
    MemberPayDialog target = this.target;
    // target doubles as the "still bound" marker, so clearing it first makes any repeated unbind
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.totalMoneyTextView = null;
    target.memberPayTextView = null;
    target.cardNoTextView = null;
    target.memberNameTextView = null;
    target.phoneTextView = null;
    target.memberIntegrationTextView = null;
    target.memberBalanceTextView = null;
    target.passwordEditText = null;

    // Removing the listeners drops their references to the dialog. Nulling the fields drops the
    // binding's own references to the views.
    queryButtonView.setOnClickListener(null);
    queryButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
