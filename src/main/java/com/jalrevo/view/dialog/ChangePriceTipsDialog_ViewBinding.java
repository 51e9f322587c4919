/*
 * Binds the price-change tips dialog: the cancel button and tips text become dialog fields, and
 * clicks on cancel and sure both go to onViewClicked. The sure button gets no field on the dialog,
 * so the dialog can tell the two buttons apart only by the clicked view's id. unbind clears the
 * two fields and both listeners and throws if called twice.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills ChangePriceTipsDialog's 2 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class ChangePriceTipsDialog_ViewBinding implements Unbinder {
  private ChangePriceTipsDialog target;

  private View cancelButtonView;
  private View sureButtonView;

  @UiThread
  public ChangePriceTipsDialog_ViewBinding(ChangePriceTipsDialog target) {
    // The decor view must already hold the dialog's layout, or the required-view lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePriceTipsDialog_ViewBinding(final ChangePriceTipsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tipsTextView, "field 'tipsTextView'", TextView.class);
    // Only the listener is set for this button; sureButtonView is the sole reference unbind can
    // use to detach it.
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
  @CallSuper
  public void unbind() {
    ChangePriceTipsDialog target = this.target;
    // Clearing target first turns a repeated unbind into an exception rather than a second pass
    // over null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.tipsTextView = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
