/*
 * Connects ChangeDecimalDialog's fields and click handler to its layout. The constructor looks up
 * Text_View and choose_recyclerView and sends taps on cancel and sure to onViewClicked. unbind
 * reverses all of it and may be called only once.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ChangeDecimalDialog_ViewBinding implements Unbinder {
  private ChangeDecimalDialog target;

  private View cancelButtonView;

  private View sureButtonView;

  @UiThread
  public ChangeDecimalDialog_ViewBinding(ChangeDecimalDialog target) {
    // Uses the window's decor view, so the dialog's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDecimalDialog_ViewBinding(final ChangeDecimalDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout change fails here at bind time rather than later.
    target.Text_View = Utils.findRequiredViewAsType(source, R.id.Text_View, "field 'Text_View'", TextView.class);
    target.choose_recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_recyclerView, "field 'choose_recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so one
    // press of sure saves only once.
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
  @CallSuper
  public void unbind() {
    ChangeDecimalDialog target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Text_View = null;
    target.choose_recyclerView = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // classes.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
