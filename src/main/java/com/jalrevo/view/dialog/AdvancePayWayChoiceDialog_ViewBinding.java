/*
 * Connects the two buttons of AdvancePayWayChoiceDialog to its onViewClicked handler through
 * debouncing listeners. It keeps both views so unbind() can remove those listeners.
 */
package com.jalrevo.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AdvancePayWayChoiceDialog_ViewBinding implements Unbinder {
  private AdvancePayWayChoiceDialog target;

  private View useButtonView;
  private View unUseButtonView;

  /**
   * Uses the dialog window's decor view as root, so the content view must already be set, or the
   * required lookups throw IllegalStateException.
   */
  public AdvancePayWayChoiceDialog_ViewBinding(AdvancePayWayChoiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvancePayWayChoiceDialog_ViewBinding(final AdvancePayWayChoiceDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.useButton, "method 'onViewClicked'");
    useButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unUseButton, "method 'onViewClicked'");
    unUseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvancePayWayChoiceDialog target = this.target;
    // A null target means unbind() already ran; a repeat call throws rather than touching the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    useButtonView.setOnClickListener(null);
    useButtonView = null;
    unUseButtonView.setOnClickListener(null);
    unUseButtonView = null;
  }
}
