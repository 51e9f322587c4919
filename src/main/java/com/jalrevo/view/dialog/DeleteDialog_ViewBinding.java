/*
 * Connects a DeleteDialog to its layout. It fills the tip and error text view fields and the two
 * Button fields, and attaches click listeners to the cancel and sure buttons that call
 * onViewClicked. unbind nulls all four fields and removes both listeners, and it throws if it is
 * called again.
 */
package com.jalrevo.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class DeleteDialog_ViewBinding implements Unbinder {
  private DeleteDialog target;

  /**
   * Kept so unbind can remove the listeners even after the dialog's button fields are nulled.
   */
  private View cancelButtonView;
  private View sureButtonView;

  public DeleteDialog_ViewBinding(DeleteDialog target) {
    // Searches from the dialog window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
    this.target = target;

    View view;
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tipsTextView, "field 'tipsTextView'", TextView.class);
    target.tvErrorDetail = Utils.findRequiredViewAsType(source, R.id.tv_error_detail, "field 'tvErrorDetail'", TextView.class);
    // Each button is found once as a View, then cast to Button for the dialog's field; the same
    // view receives the listener.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteDialog target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTextView = null;
    target.tvErrorDetail = null;
    target.cancelButton = null;
    target.sureButton = null;

    // Removing the listeners stops the buttons from holding the dialog through the anonymous
    // classes.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
