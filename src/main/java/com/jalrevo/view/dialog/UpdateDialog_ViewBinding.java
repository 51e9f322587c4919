/*
 * Binds UpdateDialog's message TextView and routes clicks on its cancel and sure buttons to
 * onViewClicked. unbind releases all three views and may run only once.
 */
package com.jalrevo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View cancelButtonView;

  private View sureButtonView;

  public UpdateDialog_ViewBinding(UpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    // The message view is looked up under id textView4; construction throws if that id is missing
    // or the view is not a TextView.
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'tipsTextView'", TextView.class);
    View view;
    // The buttons are not stored on the dialog, only in these fields, so that unbind can detach
    // their listeners.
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
    UpdateDialog target = this.target;
    // A second unbind call ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTextView = null;

    // Detaching the listeners keeps the buttons from calling into the dialog after unbind.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
