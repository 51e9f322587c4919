/*
 * Connects a Delete3Dialog to its layout. It stores the tip and error text views in the dialog's
 * fields and attaches click listeners to the cancel, sure and cover buttons, each of which calls
 * onViewClicked with the clicked view. The button views are kept only here, so unbind can remove
 * their listeners. unbind also nulls the text fields and throws if it is called a second time.
 */
package com.jalrevo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class Delete3Dialog_ViewBinding implements Unbinder {
  private Delete3Dialog target;

  /**
   * The dialog has no fields for these buttons, so these are the only references to them that
   * unbind can use.
   */
  private View cancelButtonView;
  private View sureButtonView;
  private View coverButtonView;

  public Delete3Dialog_ViewBinding(Delete3Dialog target) {
    // Searches from the dialog window's decor view, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public Delete3Dialog_ViewBinding(final Delete3Dialog target, View source) {
    this.target = target;

    View view;
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tipsTextView, "field 'tipsTextView'", TextView.class);
    // The layout id tv_error_detail differs from the field name tvErrorDetail; both must match
    // their counterparts for the lookup to succeed.
    target.tvErrorDetail = Utils.findRequiredViewAsType(source, R.id.tv_error_detail, "field 'tvErrorDetail'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.coverButton, "method 'onViewClicked'");
    coverButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Delete3Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the guard above.
    this.target = null;

    target.tipsTextView = null;
    target.tvErrorDetail = null;

    // Each listener is removed before its reference is dropped, so the button no longer calls into
    // the dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    coverButtonView.setOnClickListener(null);
    coverButtonView = null;
  }
}
