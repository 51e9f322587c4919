/*
 * Binds the activity's view fields by resource id and routes clicks on the back, return and print
 * views to onViewClicked. The constructor looks up each required view, throwing if one is missing
 * or of the wrong type, and keeps the three clickable views. unbind nulls every field, detaches
 * those listeners, and may run only once.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RetailBillsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  private RetailBillsDetailActivity target;

  /**
   * Kept so unbind can detach the listeners, whose anonymous classes capture target and would
   * otherwise keep the activity reachable from its views.
   */
  private View backImageViewClickable;
  private View returnButtonClickable;
  private View printButtonClickable;

  @UiThread
  public RetailBillsDetailActivity_ViewBinding(RetailBillsDetailActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after
    // setContentView, which is why onCreate binds right after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailBillsDetailActivity_ViewBinding(final RetailBillsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is absent or the
    // view is not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Clickable views are fetched first as plain View so the same reference can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClickable = view;
    // The debouncing listener ignores further clicks arriving in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.billnoTextView = Utils.findRequiredViewAsType(source, R.id.billnoTextView, "field 'billnoTextView'", TextView.class);
    target.createTimeTextView = Utils.findRequiredViewAsType(source, R.id.createTimeTextView, "field 'createTimeTextView'", TextView.class);
    target.memberTextView = Utils.findRequiredViewAsType(source, R.id.memberTextView, "field 'memberTextView'", TextView.class);
    target.salessalesTextView = Utils.findRequiredViewAsType(source, R.id.salessalesTextView, "field 'salessalesTextView'", TextView.class);
    target.cashTextView = Utils.findRequiredViewAsType(source, R.id.cashTextView, "field 'cashTextView'", TextView.class);
    target.memoTextView = Utils.findRequiredViewAsType(source, R.id.memoTextView, "field 'memoTextView'", TextView.class);
    target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailRecyclerView, "field 'detailRecyclerView'", RecyclerView.class);
    target.allDiscountMoneyTextView = Utils.findRequiredViewAsType(source, R.id.allDiscountMoneyTextView, "field 'allDiscountMoneyTextView'", TextView.class);
    target.discountPercentTextView = Utils.findRequiredViewAsType(source, R.id.discountPercentTextView, "field 'discountPercentTextView'", TextView.class);
    target.discountLinearLayout = Utils.findRequiredViewAsType(source, R.id.discountLinearLayout, "field 'discountLinearLayout'", LinearLayout.class);
    target.wipeZeroTextView = Utils.findRequiredViewAsType(source, R.id.wipeZeroTextView, "field 'wipeZeroTextView'", TextView.class);
    target.wipeZeroLinearLayout = Utils.findRequiredViewAsType(source, R.id.wipeZeroLinearLayout, "field 'wipeZeroLinearLayout'", LinearLayout.class);
    target.discountAccountTextView = Utils.findRequiredViewAsType(source, R.id.discountAccountTextView, "field 'discountAccountTextView'", TextView.class);
    target.benefitSetLinearLayout = Utils.findRequiredViewAsType(source, R.id.benefitSetLinearLayout, "field 'benefitSetLinearLayout'", LinearLayout.class);
    target.constraintLayout5 = Utils.findRequiredViewAsType(source, R.id.constraintLayout5, "field 'constraintLayout5'", ConstraintLayout.class);
    target.totalNumTextView = Utils.findRequiredViewAsType(source, R.id.totalNumTextView, "field 'totalNumTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.collectTotalTextView = Utils.findRequiredViewAsType(source, R.id.collectTotalTextView, "field 'collectTotalTextView'", TextView.class);
    target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'constraintLayout3'", LinearLayout.class);
    // Same pattern as the back view: the field is cast as Button, and the view is kept and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.returnButton, "field 'returnButton' and method 'onViewClicked'");
    target.returnButton = Utils.castView(view, R.id.returnButton, "field 'returnButton'", Button.class);
    returnButtonClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The print button gets the same handling, so onViewClicked tells the three apart by view id.
    view = Utils.findRequiredView(source, R.id.printButton, "field 'printButton' and method 'onViewClicked'");
    target.printButton = Utils.castView(view, R.id.printButton, "field 'printButton'", Button.class);
    printButtonClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    target.tv_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tv_discount_amount'", TextView.class);
  }

  /**
   * CallSuper requires any subclass override to call this so the base bindings are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    RetailBillsDetailActivity target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a failure later in this method leaves the
    // binder marked as released.
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.billnoTextView = null;
    target.createTimeTextView = null;
    target.memberTextView = null;
    target.salessalesTextView = null;
    target.cashTextView = null;
    target.memoTextView = null;
    target.detailRecyclerView = null;
    target.allDiscountMoneyTextView = null;
    target.discountPercentTextView = null;
    target.discountLinearLayout = null;
    target.wipeZeroTextView = null;
    target.wipeZeroLinearLayout = null;
    target.discountAccountTextView = null;
    target.benefitSetLinearLayout = null;
    target.constraintLayout5 = null;
    target.totalNumTextView = null;
    target.totalTextView = null;
    target.collectTotalTextView = null;
    target.constraintLayout3 = null;
    target.returnButton = null;
    target.printButton = null;
    target.scrollView2 = null;
    target.tv_discount_amount = null;

    // Each listener is removed before its reference is dropped; nulling the field alone would
    // leave the listener attached to the view.
    backImageViewClickable.setOnClickListener(null);
    backImageViewClickable = null;
    returnButtonClickable.setOnClickListener(null);
    returnButtonClickable = null;
    printButtonClickable.setOnClickListener(null);
    printButtonClickable = null;
  }
}
