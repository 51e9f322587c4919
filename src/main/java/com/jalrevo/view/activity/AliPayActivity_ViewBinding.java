/*
 * Fills AliPayActivity's view fields from the window and routes three clicks back to its
 * onViewClicked, and unbind undoes both. The one-argument constructor searches the decor view, so
 * the activity's layout must already be set. Views that get listeners are kept in this object, so
 * unbind can detach them even when the activity has no field for them.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills AliPayActivity's 6 view fields and routes clicks on 3 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class AliPayActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this reference, which marks the binding as cleared.
   */
  private AliPayActivity target;

  private View backImageViewView;
  private View btCancelView;
  private View btScanCodeCollectionView;

  @UiThread
  public AliPayActivity_ViewBinding(AliPayActivity target) {
    // The decor view is searched because it contains the whole content hierarchy set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayActivity_ViewBinding(final AliPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the required lookup throw
    // IllegalStateException, which stops the activity's setup.
    target.qrcodeImageView = Utils.findRequiredViewAsType(source, R.id.qrcodeImageView, "field 'qrcodeImageView'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The back view is found once and serves both as the backImageView field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // All three listeners forward the clicked view itself, and the debouncing wrapper ignores
    // repeat clicks that arrive before the last one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    // bt_cancel and bt_scan_code_collection have no activity fields. Only their clicks are routed,
    // and they are distinguished by id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_scan_code_collection, "method 'onViewClicked'");
    btScanCodeCollectionView = view;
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
    AliPayActivity target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcodeImageView = null;
    target.tv_price = null;
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;

    // Listeners are cleared after the fields, so the views keep no path back to the activity once
    // the binding is gone.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btScanCodeCollectionView.setOnClickListener(null);
    btScanCodeCollectionView = null;
  }
}
