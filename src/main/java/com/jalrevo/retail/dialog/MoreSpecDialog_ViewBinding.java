/*
 * Looks up MoreSpecDialog's close icon, spec root layout, size list and cancel button in its view
 * tree and stores them in the dialog's fields. Clicks on the close icon and the cancel button both
 * go to the dialog's single onViewClicked handler. A lookup that fails throws while the binding is
 * being built, so a layout missing any of the four ids fails at once rather than later. unbind
 * undoes both steps and may run only once.
 */
package com.jalrevo.retail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills MoreSpecDialog's 4 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class MoreSpecDialog_ViewBinding implements Unbinder {
  private MoreSpecDialog target;

  /**
   * Kept apart from the dialog's fields so that unbind can still reach the two clickable views
   * after those fields have been nulled.
   */
  private View ivCloseView;
  private View btCancelView;

  @UiThread
  public MoreSpecDialog_ViewBinding(MoreSpecDialog target) {
    // Uses the window's decor view as the lookup root, so this must run after the dialog's content
    // view is set; otherwise the ids are not found and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSpecDialog_ViewBinding(final MoreSpecDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSpecRoot = Utils.findRequiredViewAsType(source, R.id.ll_spec_root, "field 'llSpecRoot'", LinearLayout.class);
    target.rvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'rvSize'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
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
    MoreSpecDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.llSpecRoot = null;
    target.rvSize = null;
    target.btCancel = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}
