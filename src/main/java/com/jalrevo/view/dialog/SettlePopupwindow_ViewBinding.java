/*
 * Binds the popup's three amount text views and its item row. The row is stored as a LinearLayout
 * field and also gets a debouncing click listener that calls onClick. The source must be the
 * inflated layout holding all four ids, because each lookup is required. unbind clears everything
 * once; a second call throws.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SettlePopupwindow_ViewBinding implements Unbinder {
  private SettlePopupwindow target;

  private View llItemView;

  @UiThread
  public SettlePopupwindow_ViewBinding(final SettlePopupwindow target, View source) {
    this.target = target;

    target.tv_ys_amt = Utils.findRequiredViewAsType(source, R.id.tv_ys_amt, "field 'tv_ys_amt'", TextView.class);
    target.tv_real_amt = Utils.findRequiredViewAsType(source, R.id.tv_real_amt, "field 'tv_real_amt'", TextView.class);
    target.tv_zl_amt = Utils.findRequiredViewAsType(source, R.id.tv_zl_amt, "field 'tv_zl_amt'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item' and method 'onClick'");
    // castView throws if the row is not a LinearLayout.
    target.ll_item = Utils.castView(view, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    llItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettlePopupwindow target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.tv_ys_amt = null;
    target.tv_real_amt = null;
    target.tv_zl_amt = null;
    target.ll_item = null;

    llItemView.setOnClickListener(null);
    llItemView = null;
  }
}
