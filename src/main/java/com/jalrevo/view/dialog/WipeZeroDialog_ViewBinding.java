/*
 * Finds the dialog's input and result views and wires both buttons to onViewClicked. unbind undoes
 * all of it. Lookups run against the dialog window, so binding must happen after setContentView.
 */
package com.jalrevo.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WipeZeroDialog_ViewBinding implements Unbinder {
  private WipeZeroDialog target;

  private View cancelButtonView;
  private View sureButtonView;

  public WipeZeroDialog_ViewBinding(WipeZeroDialog target) {
    // Uses the window's decor view as the lookup root; the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WipeZeroDialog_ViewBinding(final WipeZeroDialog target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is absent or the view has the wrong type, rather
    // than leaving a null field.
    target.wipeZeroEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'wipeZeroEditText'", EditText.class);
    target.trueInputTextView = Utils.findRequiredViewAsType(source, R.id.trueInputTextView, "field 'trueInputTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // The debouncing listener drops clicks that arrive too quickly after another, so a fast double
    // tap does not confirm twice.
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
    WipeZeroDialog target = this.target;
    // A second unbind call fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wipeZeroEditText = null;
    target.trueInputTextView = null;

    // Removing the listeners drops their reference to the dialog so the views no longer reach it.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
