/*
 * Fills NewInputMoneyPayDialog's input field, money texts, titles and unit text from its view
 * tree, and wires its cancel button to the dialog's onViewClicked. The cancel button has no field
 * on the dialog, so cancelButtonView is the only reference this class keeps to it. It is also the
 * only way unbind can detach that button's listener. Building the binding throws
 * IllegalStateException if any id is missing or a view has the wrong type.
 */
package com.jalrevo.retail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills NewInputMoneyPayDialog's 6 view fields and routes clicks on 1 view to
 * onViewClicked by id, and clears them in unbind. NewInputMoneyPayDialog carries no
 * @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class NewInputMoneyPayDialog_ViewBinding implements Unbinder {
  private NewInputMoneyPayDialog target;

  private View cancelButtonView;

  @UiThread
  public NewInputMoneyPayDialog_ViewBinding(NewInputMoneyPayDialog target) {
    // Lookups start at the window's decor view, so the content view must be set first or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInputMoneyPayDialog_ViewBinding(final NewInputMoneyPayDialog target, View source) {
    this.target = target;

    View view;
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", EditText.class);
    target.totalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.totalMoneyTextView, "field 'totalMoneyTextView'", TextView.class);
    target.changeMoneyTextView = Utils.findRequiredViewAsType(source, R.id.changeMoneyTextView, "field 'changeMoneyTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // The listener captures the final target, so the button keeps the dialog reachable until
    // unbind clears the listener.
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
    NewInputMoneyPayDialog target = this.target;
    // A second unbind fails here because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.totalMoneyTextView = null;
    target.changeMoneyTextView = null;
    target.titleTextView = null;
    target.tv_title = null;
    target.tv_unit = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
