/*
 * Connects the retail bill detail activity to its layout by looking up each view by id and storing
 * it in that activity's field, cast to the class the field expects. backImageView, returnButton
 * and printButton also get debounced click listeners. All of them forward to the activity's
 * onViewClicked with the clicked view, so the activity can branch on its id. unbind reverses the
 * binding once: it clears every field it set, removes the three listeners and refuses a second
 * call.
 */
package com.jalrevo.view;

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

public class RetailDetailActivity_ViewBinding implements Unbinder {
  private RetailDetailActivity target;

  private View backImageViewView;
  private View returnButtonView;
  private View printButtonView;

  public RetailDetailActivity_ViewBinding(RetailDetailActivity target) {
    // With only an activity given, its window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RetailDetailActivity_ViewBinding(final RetailDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is of the
    // wrong class, so a mismatched layout fails here and not later.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // type-checked by castView, so one View object feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener suppresses a rapid second click, so a double tap does not run
    // onViewClicked twice.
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
    // constraintLayout5 is cast to ConstraintLayout, but constraintLayout3 below is cast to
    // LinearLayout. Each id must stay on that widget class in the layout, or binding throws.
    target.constraintLayout5 = Utils.findRequiredViewAsType(source, R.id.constraintLayout5, "field 'constraintLayout5'", ConstraintLayout.class);
    target.totalNumTextView = Utils.findRequiredViewAsType(source, R.id.totalNumTextView, "field 'totalNumTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.collectTotalTextView = Utils.findRequiredViewAsType(source, R.id.collectTotalTextView, "field 'collectTotalTextView'", TextView.class);
    target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'constraintLayout3'", LinearLayout.class);
    // returnButton and printButton use the same onViewClicked entry as the back image and pass the
    // clicked view along.
    view = Utils.findRequiredView(source, R.id.returnButton, "field 'returnButton' and method 'onViewClicked'");
    target.returnButton = Utils.castView(view, R.id.returnButton, "field 'returnButton'", Button.class);
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printButton, "field 'printButton' and method 'onViewClicked'");
    target.printButton = Utils.castView(view, R.id.printButton, "field 'printButton'", Button.class);
    printButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    // Because each lookup throws on failure, a missing id here aborts binding after all the
    // earlier fields have already been set.
    target.tv_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tv_discount_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    RetailDetailActivity target = this.target;
    // target serves as the bound flag. If it is null, unbind has already run, so a second call
    // throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding. Any code that
    // touches them afterwards gets null.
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

    // The click listeners capture target, so they are removed along with the stored view
    // references.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    printButtonView.setOnClickListener(null);
    printButtonView = null;
  }
}
