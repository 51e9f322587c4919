/*
 * Wires three views of PayWayChoiceDialog (cancelButton, cashLinearLayout and
 * bankCardLinearLayout) to its onViewClicked through debouncing click listeners. It keeps a
 * reference to each view so unbind can detach the listeners. Unlike the other dialog's binding it
 * fills no fields on the dialog itself. The one-argument constructor searches the window's decor
 * view, so it needs setContentView to have run.
 */
package com.jalrevo.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PayWayChoiceDialog_ViewBinding implements Unbinder {
  private PayWayChoiceDialog target;

  private View cancelButtonView;

  private View cashLinearLayoutView;

  private View bankCardLinearLayoutView;

  public PayWayChoiceDialog_ViewBinding(PayWayChoiceDialog target) {
    // Resolves views from the window's decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public PayWayChoiceDialog_ViewBinding(final PayWayChoiceDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id; the message names onViewClicked as the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // Repeated fast taps are debounced, so a double tap cannot return the choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cashLinearLayout, "method 'onViewClicked'");
    cashLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankCardLinearLayout, "method 'onViewClicked'");
    bankCardLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayWayChoiceDialog target = this.target;
    // Guards against a second unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed so the views stop holding the anonymous listeners that reference the
    // dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    cashLinearLayoutView.setOnClickListener(null);
    cashLinearLayoutView = null;
    bankCardLinearLayoutView.setOnClickListener(null);
    bankCardLinearLayoutView = null;
  }
}
