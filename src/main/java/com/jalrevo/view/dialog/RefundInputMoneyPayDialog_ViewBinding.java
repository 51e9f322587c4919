/*
 * ButterKnife binder for the refund cash dialog. It looks up four required views in the source
 * view and routes taps on the cancel and sure buttons to the dialog's onViewClicked. unbind clears
 * those fields and listeners and may run only once.
 */
package com.jalrevo.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RefundInputMoneyPayDialog_ViewBinding implements Unbinder {
  private RefundInputMoneyPayDialog target;

  private View cancelButtonView;

  private View sureButtonView;

  public RefundInputMoneyPayDialog_ViewBinding(RefundInputMoneyPayDialog target) {
    // Uses the window's decor view, so the dialog's content view must already be set;
    // findRequiredView throws if an id is absent from that layout.
    this(target, target.getWindow().getDecorView());
  }

  public RefundInputMoneyPayDialog_ViewBinding(final RefundInputMoneyPayDialog target,
      View source) {
    this.target = target;

    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", EditText.class);
    target.totalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.totalMoneyTextView, "field 'totalMoneyTextView'", TextView.class);
    target.changeMoneyTextView = Utils.findRequiredViewAsType(source, R.id.changeMoneyTextView, "field 'changeMoneyTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // DebouncingOnClickListener ignores further taps until a re-enable posted to the main thread
    // runs, so a quick double tap on sure does not confirm twice.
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
    RefundInputMoneyPayDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.totalMoneyTextView = null;
    target.changeMoneyTextView = null;
    target.titleTextView = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
