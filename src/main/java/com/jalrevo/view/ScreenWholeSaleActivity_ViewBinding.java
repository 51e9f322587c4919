/*
 * Connects ScreenWholeSaleActivity to its layout. Each id is looked up in the source view, cast
 * and written into the activity's field, and each clickable view gets a debouncing listener that
 * forwards to onViewClicked. Views that carry listeners are also kept in fields here, so unbind
 * can detach their listeners after clearing the activity's fields. The object is single-use:
 * unbind throws if it is called a second time.
 */
package com.jalrevo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ScreenWholeSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ScreenWholeSaleActivity target;

  /**
   * Each of these holds a view that received a click listener and is kept only so unbind can
   * remove that listener. The reset, sure and back views are kept here even though the activity
   * has no field for them.
   */
  private View dateStartTextViewView;

  private View dateEndTextViewView;

  private View timeStartTextViewView;

  private View timeEndTextViewView;

  private View customerTextViewView;

  private View salesmanTextViewView;

  private View orderStatusTextViewView;

  private View resetButtonView;

  private View sureButtonView;

  private View backImageViewView;

  @UiThread
  public ScreenWholeSaleActivity_ViewBinding(ScreenWholeSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenWholeSaleActivity_ViewBinding(final ScreenWholeSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type. A layout that lacks one of these ids stops binding here.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, then
    // reused to attach the listener.
    view = Utils.findRequiredView(source, R.id.dateStartTextView, "field 'dateStartTextView' and method 'onViewClicked'");
    target.dateStartTextView = Utils.castView(view, R.id.dateStartTextView, "field 'dateStartTextView'", TextView.class);
    dateStartTextViewView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateEndTextView, "field 'dateEndTextView' and method 'onViewClicked'");
    target.dateEndTextView = Utils.castView(view, R.id.dateEndTextView, "field 'dateEndTextView'", TextView.class);
    dateEndTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time labels get a listener like the others. Each click reaches onViewClicked with the
    // tapped view, and its id picks the branch there.
    view = Utils.findRequiredView(source, R.id.timeStartTextView, "field 'timeStartTextView' and method 'onViewClicked'");
    target.timeStartTextView = Utils.castView(view, R.id.timeStartTextView, "field 'timeStartTextView'", TextView.class);
    timeStartTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeEndTextView, "field 'timeEndTextView' and method 'onViewClicked'");
    target.timeEndTextView = Utils.castView(view, R.id.timeEndTextView, "field 'timeEndTextView'", TextView.class);
    timeEndTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerTextView, "field 'customerTextView' and method 'onViewClicked'");
    target.customerTextView = Utils.castView(view, R.id.customerTextView, "field 'customerTextView'", TextView.class);
    customerTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.salesmanTextView, "field 'salesmanTextView' and method 'onViewClicked'");
    target.salesmanTextView = Utils.castView(view, R.id.salesmanTextView, "field 'salesmanTextView'", TextView.class);
    salesmanTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderStatusTextView, "field 'orderStatusTextView' and method 'onViewClicked'");
    target.orderStatusTextView = Utils.castView(view, R.id.orderStatusTextView, "field 'orderStatusTextView'", TextView.class);
    orderStatusTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.billnoEditText = Utils.findRequiredViewAsType(source, R.id.billnoEditText, "field 'billnoEditText'", EditText.class);
    // These buttons are bound only for their click handler: each is found and given a listener,
    // with no activity field to fill.
    view = Utils.findRequiredView(source, R.id.resetButton, "method 'onViewClicked'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureButton, "method 'onViewClicked'");
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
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
    // The target is copied to a local and the field is cleared before any other work. A second
    // unbind therefore fails on the null check instead of repeating the teardown.
    ScreenWholeSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.dateStartTextView = null;
    target.dateEndTextView = null;
    target.timeStartTextView = null;
    target.timeEndTextView = null;
    target.customerTextView = null;
    target.salesmanTextView = null;
    target.orderStatusTextView = null;
    target.billnoEditText = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks that point at the activity.
    dateStartTextViewView.setOnClickListener(null);
    dateStartTextViewView = null;
    dateEndTextViewView.setOnClickListener(null);
    dateEndTextViewView = null;
    timeStartTextViewView.setOnClickListener(null);
    timeStartTextViewView = null;
    timeEndTextViewView.setOnClickListener(null);
    timeEndTextViewView = null;
    customerTextViewView.setOnClickListener(null);
    customerTextViewView = null;
    salesmanTextViewView.setOnClickListener(null);
    salesmanTextViewView = null;
    orderStatusTextViewView.setOnClickListener(null);
    orderStatusTextViewView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
