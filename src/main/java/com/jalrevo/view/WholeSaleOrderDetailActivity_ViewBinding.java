/*
 * Binds the wholesale bill-detail screen's views to fields of a WholeSaleOrderDetailActivity.
 * Clicks on the examine button, the delete button and the back image go to the activity's
 * onViewClicked, which tells them apart by view ID. The constructor resolves every view once from
 * a root and attaches the three listeners. unbind nulls every field, detaches the listeners and
 * can run only once per binding.
 */
package com.jalrevo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSaleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only while bound; nulled at the start of unbind so a second call throws.
   */
  private WholeSaleOrderDetailActivity target;

  /**
   * These three references exist only so unbind can remove the listeners; the back image has no
   * activity field at all.
   */
  private View examineView;
  private View deleteView;
  private View backView;

  @UiThread
  public WholeSaleOrderDetailActivity_ViewBinding(WholeSaleOrderDetailActivity target) {
    // The decor view covers the whole window, so this constructor needs the content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSaleOrderDetailActivity_ViewBinding(final WholeSaleOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with the quoted description if the ID is absent or
    // the view has another type, so the layout must contain every one of these views.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.billnoTextView = Utils.findRequiredViewAsType(source, R.id.billnoTextView, "field 'billnoTextView'", TextView.class);
    target.createTimeTextView = Utils.findRequiredViewAsType(source, R.id.createTimeTextView, "field 'createTimeTextView'", TextView.class);
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.customerNameTextView, "field 'customerNameTextView'", TextView.class);
    target.salessalesTextView = Utils.findRequiredViewAsType(source, R.id.salessalesTextView, "field 'salessalesTextView'", TextView.class);
    target.cashTextView = Utils.findRequiredViewAsType(source, R.id.cashTextView, "field 'cashTextView'", TextView.class);
    target.memoTextView = Utils.findRequiredViewAsType(source, R.id.memoTextView, "field 'memoTextView'", TextView.class);
    target.constraintLayout7 = Utils.findRequiredViewAsType(source, R.id.constraintLayout7, "field 'constraintLayout7'", ConstraintLayout.class);
    target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailRecyclerView, "field 'detailRecyclerView'", RecyclerView.class);
    target.notPayTextView = Utils.findRequiredViewAsType(source, R.id.notPayTextView, "field 'notPayTextView'", TextView.class);
    target.discountLinearLayout = Utils.findRequiredViewAsType(source, R.id.discountLinearLayout, "field 'discountLinearLayout'", LinearLayout.class);
    target.alreadyPayTextView = Utils.findRequiredViewAsType(source, R.id.alreadyPayTextView, "field 'alreadyPayTextView'", TextView.class);
    target.wipeZeroLinearLayout = Utils.findRequiredViewAsType(source, R.id.wipeZeroLinearLayout, "field 'wipeZeroLinearLayout'", LinearLayout.class);
    target.discountAccountTextView = Utils.findRequiredViewAsType(source, R.id.discountAccountTextView, "field 'discountAccountTextView'", TextView.class);
    target.benefitSetLinearLayout = Utils.findRequiredViewAsType(source, R.id.benefitSetLinearLayout, "field 'benefitSetLinearLayout'", LinearLayout.class);
    target.constraintLayout5 = Utils.findRequiredViewAsType(source, R.id.constraintLayout5, "field 'constraintLayout5'", ConstraintLayout.class);
    View view;
    // Looked up as a View first because the same object fills the field and receives the listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.examineButton, "field 'examineButton' and method 'onViewClicked'");
    target.examineButton = Utils.castView(view, R.id.examineButton, "field 'examineButton'", Button.class);
    examineView = view;
    // All three listeners forward to the same onViewClicked, and the debouncing wrapper drops
    // quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onViewClicked'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is only needed for its click, so it gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backView = view;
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
    WholeSaleOrderDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the
    // already-nulled view references and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds its views after unbinding.
    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.billnoTextView = null;
    target.createTimeTextView = null;
    target.customerNameTextView = null;
    target.salessalesTextView = null;
    target.cashTextView = null;
    target.memoTextView = null;
    target.constraintLayout7 = null;
    target.detailRecyclerView = null;
    target.notPayTextView = null;
    target.discountLinearLayout = null;
    target.alreadyPayTextView = null;
    target.wipeZeroLinearLayout = null;
    target.discountAccountTextView = null;
    target.benefitSetLinearLayout = null;
    target.constraintLayout5 = null;
    target.examineButton = null;
    target.deleteButton = null;

    // The anonymous listeners captured target; detaching them lets the activity be collected even
    // if the views outlive it.
    examineView.setOnClickListener(null);
    examineView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
