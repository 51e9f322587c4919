package com.jalrevo.activity.purchaseorder;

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
 * Binds the annotated fields and click handlers of PurchaseNotCheckOrderActivity to its layout.
 */
public class PurchaseNotCheckOrderActivity_ViewBinding implements Unbinder {
  private PurchaseNotCheckOrderActivity target;

  private View viewBackImageView;

  private View viewRightFunction2TextView;

  private View viewBtOpenNewBills;

  @UiThread
  public PurchaseNotCheckOrderActivity_ViewBinding(PurchaseNotCheckOrderActivity target) {
    // The activity's decor view is used as the root, so every bound id must be somewhere in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseNotCheckOrderActivity_ViewBinding(final PurchaseNotCheckOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing, so every bound view must exist in the layout.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImageView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    viewRightFunction2TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rvSelectNotCheckBills = Utils.findRequiredViewAsType(source, R.id.rv_select_not_check_bills, "field 'rvSelectNotCheckBills'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_open_new_bills, "field 'btOpenNewBills' and method 'onViewClicked'");
    target.btOpenNewBills = Utils.castView(view, R.id.bt_open_new_bills, "field 'btOpenNewBills'", Button.class);
    viewBtOpenNewBills = view;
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
    PurchaseNotCheckOrderActivity target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rvSelectNotCheckBills = null;
    target.btOpenNewBills = null;

    // Listeners are removed so the views no longer hold references to the activity after
    // unbinding.
    viewBackImageView.setOnClickListener(null);
    viewBackImageView = null;
    viewRightFunction2TextView.setOnClickListener(null);
    viewRightFunction2TextView = null;
    viewBtOpenNewBills.setOnClickListener(null);
    viewBtOpenNewBills = null;
  }
}
