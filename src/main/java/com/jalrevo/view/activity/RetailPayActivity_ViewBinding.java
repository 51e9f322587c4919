/*
 * Connects RetailPayActivity's fields to views in its layout by id, and routes clicks on nine of
 * those views to the activity's onViewClicked. The constructor looks up every view at once, fails
 * if an id is absent or a view has the wrong type, and stores each clickable view so that unbind
 * can later detach its listener. unbind nulls the activity's fields and listeners and can run only
 * once, because it throws when the target has already been cleared.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RetailPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks this binding as used up.
   */
  private RetailPayActivity target;

  /**
   * Clickable view kept only so that unbind can remove its click listener. Each of the following
   * View fields plays the same role for one clickable view.
   */
  private View jumpTextViewView;

  private View backImageViewView;

  private View rightFunction2TextViewView;

  private View rightFunction1TextViewView;

  private View memberLinearLayoutView;

  private View employeeLinearLayoutView;

  private View scanImageViewView;

  private View inputTextViewView;

  private View btSelectAllView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public RetailPayActivity_ViewBinding(RetailPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The views must already be inflated under source, for example after setContentView. Each lookup
   * throws IllegalStateException naming the field when its id is missing.
   */
  @UiThread
  public RetailPayActivity_ViewBinding(final RetailPayActivity target, View source) {
    this.target = target;

    // Holds each clickable view from its lookup, through the cast into its field, to the listener
    // setup.
    View view;
    // findRequiredViewAsType finds and casts in one step; it is used for views that have no click
    // handler.
    target.numStatusImageView = Utils.findRequiredViewAsType(source, R.id.numStatusImageView, "field 'numStatusImageView'", ImageView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    // The description names both the field and the handler, so an error about a missing view
    // points at both.
    view = Utils.findRequiredView(source, R.id.jumpTextView, "field 'jumpTextView' and method 'onViewClicked'");
    target.jumpTextView = Utils.castView(view, R.id.jumpTextView, "field 'jumpTextView'", TextView.class);
    jumpTextViewView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
    // clicks after the previous one, so a fast double tap reaches onViewClicked once. Every
    // clickable view passes itself as p0 to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ordersNumTextView = Utils.findRequiredViewAsType(source, R.id.ordersNumTextView, "field 'ordersNumTextView'", TextView.class);
    target.bottomConstraintLayout = Utils.findRequiredViewAsType(source, R.id.bottomConstraintLayout, "field 'bottomConstraintLayout'", ConstraintLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rightFunction2 is bound before rightFunction1. The lookup order has no effect, because each
    // lookup uses its own id.
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.billnoTextView = Utils.findRequiredViewAsType(source, R.id.billnoTextView, "field 'billnoTextView'", TextView.class);
    target.orderLinearLayout = Utils.findRequiredViewAsType(source, R.id.orderLinearLayout, "field 'orderLinearLayout'", LinearLayout.class);
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.customerNameTextView, "field 'customerNameTextView'", TextView.class);
    target.customerLinearLayout = Utils.findRequiredViewAsType(source, R.id.customerLinearLayout, "field 'customerLinearLayout'", LinearLayout.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.memberNameTextView = Utils.findRequiredViewAsType(source, R.id.memberNameTextView, "field 'memberNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.memberLinearLayout, "field 'memberLinearLayout' and method 'onViewClicked'");
    target.memberLinearLayout = Utils.castView(view, R.id.memberLinearLayout, "field 'memberLinearLayout'", LinearLayout.class);
    memberLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.employeeTextView = Utils.findRequiredViewAsType(source, R.id.employeeTextView, "field 'employeeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.employeeLinearLayout, "field 'employeeLinearLayout' and method 'onViewClicked'");
    target.employeeLinearLayout = Utils.castView(view, R.id.employeeLinearLayout, "field 'employeeLinearLayout'", LinearLayout.class);
    employeeLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    // The scan icon and the input text view also forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.scanImageView, "field 'scanImageView' and method 'onViewClicked'");
    target.scanImageView = Utils.castView(view, R.id.scanImageView, "field 'scanImageView'", ImageView.class);
    scanImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputTextView, "field 'inputTextView' and method 'onViewClicked'");
    target.inputTextView = Utils.castView(view, R.id.inputTextView, "field 'inputTextView'", TextView.class);
    inputTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memoEditText, "field 'memoEditText'", EditText.class);
    target.memoLinearLayout = Utils.findRequiredViewAsType(source, R.id.memoLinearLayout, "field 'memoLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_select_all, "field 'bt_select_all' and method 'onViewClicked'");
    target.bt_select_all = Utils.castView(view, R.id.bt_select_all, "field 'bt_select_all'", Button.class);
    btSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etScan and viewScan get no listener. viewScan is kept as a plain View, so no type cast is
    // checked for it.
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    target.viewScan = Utils.findRequiredView(source, R.id.view_scan, "field 'viewScan'");
  }

  /**
   * Reverses the constructor: it clears the activity's fields first, then the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    RetailPayActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops the binding's reference to the activity, while the fields are
    // still cleared through the local copy.
    this.target = null;

    // Nulling the fields stops the activity holding views after unbind; any later use of them
    // gives a NullPointerException.
    target.numStatusImageView = null;
    target.totalTextView = null;
    target.jumpTextView = null;
    target.ordersNumTextView = null;
    target.bottomConstraintLayout = null;
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.billnoTextView = null;
    target.orderLinearLayout = null;
    target.customerNameTextView = null;
    target.customerLinearLayout = null;
    target.imageView3 = null;
    target.textView5 = null;
    target.memberNameTextView = null;
    target.memberLinearLayout = null;
    target.imageView4 = null;
    target.textView6 = null;
    target.employeeTextView = null;
    target.employeeLinearLayout = null;
    target.linearLayout = null;
    target.productRecyclerView = null;
    target.scanImageView = null;
    target.inputTextView = null;
    target.memoEditText = null;
    target.memoLinearLayout = null;
    target.bt_select_all = null;
    target.etScan = null;
    target.viewScan = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // listener holds, and then the stored view reference is dropped.
    jumpTextViewView.setOnClickListener(null);
    jumpTextViewView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    rightFunction1TextViewView.setOnClickListener(null);
    rightFunction1TextViewView = null;
    memberLinearLayoutView.setOnClickListener(null);
    memberLinearLayoutView = null;
    employeeLinearLayoutView.setOnClickListener(null);
    employeeLinearLayoutView = null;
    scanImageViewView.setOnClickListener(null);
    scanImageViewView = null;
    inputTextViewView.setOnClickListener(null);
    inputTextViewView = null;
    btSelectAllView.setOnClickListener(null);
    btSelectAllView = null;
  }
}
