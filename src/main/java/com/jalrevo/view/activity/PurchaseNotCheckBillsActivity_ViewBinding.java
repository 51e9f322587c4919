/*
 * Binds the views of a PurchaseNotCheckBillsActivity layout. Each view is looked up by resource id
 * under a source view, cast to its widget class and stored in a field of the activity. Three of
 * them (the back image, the second right-hand text and the open-new-bills button) get click
 * listeners that all call the activity's onViewClicked. Those three views are also kept here, so
 * unbind can detach their listeners after it clears the activity's fields.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PurchaseNotCheckBillsActivity_ViewBinding implements Unbinder {
  private PurchaseNotCheckBillsActivity target;

  private View backImageViewView;

  private View rightFunction2TextViewView;

  private View btOpenNewBillsView;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set. A
   * missing id makes the required lookups throw.
   */
  public PurchaseNotCheckBillsActivity_ViewBinding(PurchaseNotCheckBillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseNotCheckBillsActivity_ViewBinding(final PurchaseNotCheckBillsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // One lookup serves both the field and the listener. The description text only appears in the
    // exception thrown when the id is absent or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // ButterKnife's debouncing base drops any click, on this or another debounced view, that
    // arrives before the previous click's re-enable task has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view to the same handler, which has to tell them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewView = view;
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
    btOpenNewBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseNotCheckBillsActivity target = this.target;
    // A second call finds target already null and throws, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rvSelectNotCheckBills = null;
    target.btOpenNewBills = null;

    // Each listener reaches the activity through the captured target, so the listeners are removed
    // to stop the views keeping it reachable.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    btOpenNewBillsView.setOnClickListener(null);
    btOpenNewBillsView = null;
  }
}
