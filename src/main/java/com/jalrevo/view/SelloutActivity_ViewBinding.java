/*
 * Binds SelloutActivity's annotated fields and click handler in Butter Knife's generated-binding
 * form. The constructor looks up each view by id under a root view, stores it in the activity
 * field, and for the nine clickable views keeps a reference and installs a debouncing listener
 * that forwards to onViewClicked. unbind reverses this, setting every field to null and removing
 * each listener; a second call throws. The ids looked up here must match the @BindView and
 * @OnClick ids in the activity, or a required lookup fails.
 */
package com.jalrevo.view;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SelloutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; set to null in unbind to mark them cleared.
   */
  private SelloutActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners without looking them up
   * again.
   */
  private View backImageClickTarget;
  private View cashClickTarget;
  private View weixinClickTarget;
  private View alipayClickTarget;
  private View memberClickTarget;
  private View benefitClickTarget;
  private View bankcardClickTarget;
  private View discountClickTarget;
  private View wipeZeroClickTarget;

  @UiThread
  public SelloutActivity_ViewBinding(SelloutActivity target) {
    // For an activity the window's decor view is the root, so any id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelloutActivity_ViewBinding(final SelloutActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes this fail with an exception that includes the
    // quoted field description.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Clickable views are fetched as plain View first, so the same reference is cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageClickTarget = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the next
    // main-thread pass, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.billOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.billOrderRecyclerView, "field 'billOrderRecyclerView'", RecyclerView.class);
    target.totalNumTextView = Utils.findRequiredViewAsType(source, R.id.totalNumTextView, "field 'totalNumTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.collectTotalTextView = Utils.findRequiredViewAsType(source, R.id.collectTotalTextView, "field 'collectTotalTextView'", TextView.class);
    target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
    target.constraintLayout4 = Utils.findRequiredViewAsType(source, R.id.constraintLayout4, "field 'constraintLayout4'", ConstraintLayout.class);
    target.allDiscountMoneyTextView = Utils.findRequiredViewAsType(source, R.id.allDiscountMoneyTextView, "field 'allDiscountMoneyTextView'", TextView.class);
    target.discountPercentTextView = Utils.findRequiredViewAsType(source, R.id.discountPercentTextView, "field 'discountPercentTextView'", TextView.class);
    target.wipeZeroTextView = Utils.findRequiredViewAsType(source, R.id.wipeZeroTextView, "field 'wipeZeroTextView'", TextView.class);
    target.discountAccountTextView = Utils.findRequiredViewAsType(source, R.id.discountAccountTextView, "field 'discountAccountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cashLinearLayout, "field 'cashLinearLayout' and method 'onViewClicked'");
    target.cashLinearLayout = Utils.castView(view, R.id.cashLinearLayout, "field 'cashLinearLayout'", LinearLayout.class);
    cashClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixinLinearLayout, "field 'weixinLinearLayout' and method 'onViewClicked'");
    target.weixinLinearLayout = Utils.castView(view, R.id.weixinLinearLayout, "field 'weixinLinearLayout'", LinearLayout.class);
    weixinClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipayLinearLayout, "field 'alipayLinearLayout' and method 'onViewClicked'");
    target.alipayLinearLayout = Utils.castView(view, R.id.alipayLinearLayout, "field 'alipayLinearLayout'", LinearLayout.class);
    alipayClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberLinearLayout, "field 'memberLinearLayout' and method 'onViewClicked'");
    target.memberLinearLayout = Utils.castView(view, R.id.memberLinearLayout, "field 'memberLinearLayout'", LinearLayout.class);
    memberClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.benefitLinearLayout, "field 'benefitLinearLayout' and method 'onViewClicked'");
    target.benefitLinearLayout = Utils.castView(view, R.id.benefitLinearLayout, "field 'benefitLinearLayout'", LinearLayout.class);
    benefitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankcardLinearLayout, "field 'bankcardLinearLayout' and method 'onViewClicked'");
    target.bankcardLinearLayout = Utils.castView(view, R.id.bankcardLinearLayout, "field 'bankcardLinearLayout'", LinearLayout.class);
    bankcardClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discountLinearLayout, "field 'discountLinearLayout' and method 'onViewClicked'");
    target.discountLinearLayout = Utils.castView(view, R.id.discountLinearLayout, "field 'discountLinearLayout'", LinearLayout.class);
    discountClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wipeZeroLinearLayout, "field 'wipeZeroLinearLayout' and method 'onViewClicked'");
    target.wipeZeroLinearLayout = Utils.castView(view, R.id.wipeZeroLinearLayout, "field 'wipeZeroLinearLayout'", LinearLayout.class);
    wipeZeroClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the memo field here; the activity adds its own TextWatcher in
    // initViewSet.
    target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memoEditText, "field 'memoEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind finds
    // null and throws.
    SelloutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's view references after unbind.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.billOrderRecyclerView = null;
    target.totalNumTextView = null;
    target.totalTextView = null;
    target.collectTotalTextView = null;
    target.constraintLayout3 = null;
    target.constraintLayout4 = null;
    target.allDiscountMoneyTextView = null;
    target.discountPercentTextView = null;
    target.wipeZeroTextView = null;
    target.discountAccountTextView = null;
    target.cashLinearLayout = null;
    target.weixinLinearLayout = null;
    target.alipayLinearLayout = null;
    target.memberLinearLayout = null;
    target.benefitLinearLayout = null;
    target.bankcardLinearLayout = null;
    target.discountLinearLayout = null;
    target.wipeZeroLinearLayout = null;
    target.memoEditText = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the activity.
    backImageClickTarget.setOnClickListener(null);
    backImageClickTarget = null;
    cashClickTarget.setOnClickListener(null);
    cashClickTarget = null;
    weixinClickTarget.setOnClickListener(null);
    weixinClickTarget = null;
    alipayClickTarget.setOnClickListener(null);
    alipayClickTarget = null;
    memberClickTarget.setOnClickListener(null);
    memberClickTarget = null;
    benefitClickTarget.setOnClickListener(null);
    benefitClickTarget = null;
    bankcardClickTarget.setOnClickListener(null);
    bankcardClickTarget = null;
    discountClickTarget.setOnClickListener(null);
    discountClickTarget = null;
    wipeZeroClickTarget.setOnClickListener(null);
    wipeZeroClickTarget = null;
  }
}
