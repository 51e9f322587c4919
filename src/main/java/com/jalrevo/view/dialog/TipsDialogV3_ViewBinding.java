/*
 * Connects a TipsDialogV3's root layout, close and icon images, title and message texts and two
 * buttons to views found by id. Clicks on the close image, cancel and sure go to the dialog's
 * single onViewClicked handler, which receives the clicked view. The one-argument constructor
 * searches the dialog's decor view, so the content must be set before it is called. unbind nulls
 * the fields and removes the listeners, once only.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills TipsDialogV3's 7 view fields and routes clicks on 3 views to
 * onViewClicked by id, and clears them in unbind. TipsDialogV3 carries no @BindView/@OnClick
 * annotations, so the ids here come from the R.id cases of its click handler and from its field
 * names.
 */
public class TipsDialogV3_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses a null here to detect a repeated call.
   */
  private TipsDialogV3 target;

  /**
   * Hold the three clickable views for unbind, which still needs them after the dialog's fields
   * are set to null.
   */
  private View ivCloseView;
  private View btCancelView;
  private View btSureView;

  @UiThread
  public TipsDialogV3_ViewBinding(TipsDialogV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsDialogV3_ViewBinding(final TipsDialogV3 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is of another class, so every listed id must be in the layout.
    target.llTipsRoot = Utils.findRequiredViewAsType(source, R.id.ll_tips_root, "field 'llTipsRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // A DebouncingOnClickListener drops a tap made before the previous click has been handled, so
    // one quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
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
    TipsDialogV3 target = this.target;
    // Calling unbind twice throws here, before the null views below could be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTipsRoot = null;
    target.ivClose = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.btCancel = null;
    target.btSure = null;

    // Listeners are removed so the views no longer reach this binding or the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
