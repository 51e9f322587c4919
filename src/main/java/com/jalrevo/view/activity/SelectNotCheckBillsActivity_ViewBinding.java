/*
 * Binds SelectNotCheckBillsActivity's view fields by id and sends clicks on the back image, the
 * filter text and the new-bill button to its onViewClicked. Each lookup fails with the quoted
 * field description if the view is missing from the layout. The three clickable views are kept in
 * private fields, so unbind can clear the activity's fields, remove the listeners and refuse a
 * second call.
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

public class SelectNotCheckBillsActivity_ViewBinding implements Unbinder {
  private SelectNotCheckBillsActivity target;

  private View backImageViewView;

  private View rightFunction2TextViewView;

  private View btOpenNewBillsView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * layout.
   */
  public SelectNotCheckBillsActivity_ViewBinding(SelectNotCheckBillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectNotCheckBillsActivity_ViewBinding(final SelectNotCheckBillsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener ignores further clicks until a task posted to the main thread
    // enables clicks again, so a quick double tap on filter or new bill opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    SelectNotCheckBillsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rvSelectNotCheckBills = null;
    target.btOpenNewBills = null;

    // Removing the listeners stops the views from keeping anonymous listeners that reference the
    // activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    btOpenNewBillsView.setOnClickListener(null);
    btOpenNewBillsView = null;
  }
}
