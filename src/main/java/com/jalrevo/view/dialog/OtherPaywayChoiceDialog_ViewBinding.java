/*
 * Wires three views of OtherPaywayChoiceDialog as click sources that all forward debounced clicks
 * to its onViewClicked; no dialog fields are set. unbind detaches the three listeners once and
 * throws if it is called again.
 */
package com.jalrevo.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class OtherPaywayChoiceDialog_ViewBinding implements Unbinder {
  private OtherPaywayChoiceDialog target;

  /**
   * Held only so unbind can remove the listeners.
   */
  private View cancelButtonView;
  private View cashLinearLayoutView;
  private View bankCardLinearLayoutView;
  public OtherPaywayChoiceDialog_ViewBinding(OtherPaywayChoiceDialog target) {
    // Lookups run under the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OtherPaywayChoiceDialog_ViewBinding(final OtherPaywayChoiceDialog target, View source) {
    this.target = target;

    View view;
    // The quoted text describes the method in the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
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
    // No dialog fields are bound, so the target is checked and cleared directly without a local
    // copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that holds the dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    cashLinearLayoutView.setOnClickListener(null);
    cashLinearLayoutView = null;
    bankCardLinearLayoutView.setOnClickListener(null);
    bankCardLinearLayoutView = null;
  }
}
