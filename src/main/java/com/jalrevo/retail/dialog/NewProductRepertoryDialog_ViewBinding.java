/*
 * Binds NewProductRepertoryDialog's cancel, confirm and close controls, its title, tips, color and
 * size texts, and its product list to the matching ids in the dialog's view tree. All three
 * controls share one onViewClicked handler, so that handler must tell them apart by the clicked
 * view's id. The binding holds the clicked views separately from the dialog's fields so that
 * unbind can remove their listeners after nulling the fields. Any missing id or mistyped view
 * throws IllegalStateException while the constructor runs, and the message names the field.
 */
package com.jalrevo.retail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills NewProductRepertoryDialog's 8 view fields and routes clicks on 3
 * views to onViewClicked by id, and clears them in unbind. NewProductRepertoryDialog carries no
 * @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class NewProductRepertoryDialog_ViewBinding implements Unbinder {
  private NewProductRepertoryDialog target;

  /**
   * The three clickable views, held until unbind detaches their listeners.
   */
  private View btCancelView;
  private View btSureView;
  private View ivCloseView;

  @UiThread
  public NewProductRepertoryDialog_ViewBinding(NewProductRepertoryDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductRepertoryDialog_ViewBinding(final NewProductRepertoryDialog target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView then castView rather than one typed lookup, because the untyped view
    // is needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread has re-enabled
    // clicks after the last one, across all debounced views. A fast double tap on cancel and
    // confirm therefore calls onViewClicked only once.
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
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlProductRepertory = Utils.findRequiredViewAsType(source, R.id.rl_product_repertory, "field 'rlProductRepertory'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductRepertoryDialog target = this.target;
    // Without this check, a second call would fail with a NullPointerException on the
    // already-nulled btCancelView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCancel = null;
    target.btSure = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.rlProductRepertory = null;
    target.tvTips = null;
    target.tvColor = null;
    target.tvSize = null;

    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
