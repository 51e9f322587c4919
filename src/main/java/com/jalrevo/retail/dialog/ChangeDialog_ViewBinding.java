/*
 * Finds the views of a ChangeDialog by id under its decor view or a given root and assigns them to
 * the dialog's package-visible fields. It attaches debouncing click listeners that route the
 * cancel button, confirm button and scan image to ChangeDialog.onViewClicked. All lookups are
 * required, so ButterKnife throws when the layout lacks any of these ids. unbind may be called
 * only once: it nulls the fields and removes the listeners, and it throws on a repeat call.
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

public class ChangeDialog_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are active; unbind nulls it before touching anything
   * else.
   */
  private ChangeDialog target;

  private View cancelButtonView;
  private View sureButtonView;
  private View ivScanView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * constructor runs.
   */
  public ChangeDialog_ViewBinding(ChangeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeDialog_ViewBinding(final ChangeDialog target, View source) {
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
    // Kept apart from the dialog's field so its click listener can still be removed after the
    // field has been cleared.
    cancelButtonView = view;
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
    // ChangeDialog.onViewClicked has no case for the scan image's id, so this listener reaches
    // only its default branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeDialog target = this.target;
    // Stops a double unbind; after the first call the target reference is already gone.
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

    // Removing the listeners drops each view's reference to the listener object that captures the
    // dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
