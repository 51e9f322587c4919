/*
 * Binds the settlement-finished screen's views to fields of a WholeSaleFinishActivity. Clicks on
 * the back image and the right title action go to the activity's onViewClicked. The constructor
 * resolves every view once from a root view and attaches debounced listeners. unbind clears each
 * field and listener and must be called at most once.
 */
package com.jalrevo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSaleFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind nulls it first, so a repeated unbind hits the
   * IllegalStateException.
   */
  private WholeSaleFinishActivity target;

  /**
   * Kept so unbind can detach the listener; the activity also holds this view as backImageView.
   */
  private View backView;
  private View rightFunction2View;

  @UiThread
  public WholeSaleFinishActivity_ViewBinding(WholeSaleFinishActivity target) {
    // The decor view is the whole window, so this form only works after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSaleFinishActivity_ViewBinding(final WholeSaleFinishActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // findRequiredView fails, with the description string in its message, when the ID is missing.
    // A layout lacking one of these views therefore breaks binding immediately rather than later.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only need fields and get no listeners.
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.amountofdocumentsTextView = Utils.findRequiredViewAsType(source, R.id.amountofdocumentsTextView, "field 'amountofdocumentsTextView'", TextView.class);
    target.amountpaidTextView = Utils.findRequiredViewAsType(source, R.id.amountpaidTextView, "field 'amountpaidTextView'", TextView.class);
    target.freePayTextView = Utils.findRequiredViewAsType(source, R.id.freePayTextView, "field 'freePayTextView'", TextView.class);
    target.prePayMoneyTextView = Utils.findRequiredViewAsType(source, R.id.prePayMoneyTextView, "field 'prePayMoneyTextView'", TextView.class);
    target.otherPaywayTextView = Utils.findRequiredViewAsType(source, R.id.otherPaywayTextView, "field 'otherPaywayTextView'", TextView.class);
    target.receiveMoneyTextView = Utils.findRequiredViewAsType(source, R.id.receiveMoneyTextView, "field 'receiveMoneyTextView'", TextView.class);
    target.amountofarrearsTextView = Utils.findRequiredViewAsType(source, R.id.amountofarrearsTextView, "field 'amountofarrearsTextView'", TextView.class);
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tipsTextView, "field 'tipsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeSaleFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.amountofdocumentsTextView = null;
    target.amountpaidTextView = null;
    target.freePayTextView = null;
    target.prePayMoneyTextView = null;
    target.otherPaywayTextView = null;
    target.receiveMoneyTextView = null;
    target.amountofarrearsTextView = null;
    target.tipsTextView = null;

    // Clearing the listeners drops the anonymous classes that captured target, so the views no
    // longer keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    rightFunction2View.setOnClickListener(null);
    rightFunction2View = null;
  }
}
