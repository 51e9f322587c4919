/*
 * Looks up the views of a CashPayDialog by resource id, either under the dialog window's decor
 * view or under a given root view. It stores each view in the matching dialog field and sends
 * clicks on the cancel button, confirm button and scan image to the dialog's onViewClicked. Every
 * lookup is required, so ButterKnife throws if an id is absent from the inflated layout. unbind
 * undoes the binding exactly once: it nulls the dialog's fields, detaches the three click
 * listeners and drops its own references, and a second call throws.
 */
package com.jalrevo.retail.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class CashPayDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog while the bindings are live; unbind sets it to null, and that null
   * marks the binding as cleared.
   */
  private CashPayDialog target;

  private View cancelButtonView;
  private View sureButtonView;
  private View ivScanView;

  /**
   * Searches from the window's decor view, so the dialog's content must already be set and
   * getWindow() must be non-null when this runs.
   */
  public CashPayDialog_ViewBinding(CashPayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashPayDialog_ViewBinding(final CashPayDialog target, View source) {
    this.target = target;

    View view;
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", EditText.class);
    target.totalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.totalMoneyTextView, "field 'totalMoneyTextView'", TextView.class);
    target.changeMoneyTextView = Utils.findRequiredViewAsType(source, R.id.changeMoneyTextView, "field 'changeMoneyTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    // The clickable view is kept in its own field so unbind can remove its listener after the
    // dialog's typed field has been nulled.
    cancelButtonView = view;
    // The debouncing listener stops a fast second tap from running onViewClicked twice before the
    // first click has been handled.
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
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashPayDialog target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.totalMoneyTextView = null;
    target.changeMoneyTextView = null;
    target.titleTextView = null;
    target.tv_title = null;
    target.tv_unit = null;
    target.cancelButton = null;
    target.sureButton = null;
    target.ivScan = null;

    // Clearing each listener releases the anonymous listener, which captures the dialog, from the
    // view that holds it.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
