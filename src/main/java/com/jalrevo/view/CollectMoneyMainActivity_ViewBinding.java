/*
 * Wires the collect-money activity's layout views into its fields and sends clicks from eight
 * views to its single onViewClicked handler. The constructor looks up twenty views by id and
 * assigns each to the matching field on the activity. It also keeps its own references to the
 * clickable views, so that unbind can later reverse everything. Lookups go through ButterKnife's
 * Utils, which throw when an id is absent or the view has the wrong type, so the layout must
 * contain every id used here. Build the binding once the content view is set, and call unbind at
 * most once.
 */
package com.jalrevo.view;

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

/**
 * Holds the bound activity until unbind runs; a null target means the binding has already been
 * cleared.
 */
public class CollectMoneyMainActivity_ViewBinding implements Unbinder {
  private CollectMoneyMainActivity target;

  /**
   * Clickable views are kept in these fields, apart from the activity's own fields, so unbind can
   * still detach their listeners after it has nulled the activity references. The back button has
   * no activity field and is reachable only through backImageViewView.
   */
  private View jumpTextViewView;

  private View scanImageViewView;

  private View inputTextViewView;

  private View rightFunction2TextViewView;

  private View rightFunction1TextViewView;

  private View employeeLinearLayoutView;

  private View memberLinearLayoutView;

  private View backImageViewView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window. The content view must already be set, or the first required lookup throws.
   */
  public CollectMoneyMainActivity_ViewBinding(CollectMoneyMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup's description string names the field and/or method, and it only shows up in the
   * exception message when a view is missing or has the wrong type.
   */
  public CollectMoneyMainActivity_ViewBinding(final CollectMoneyMainActivity target, View source) {
    this.target = target;

    View view;
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    // Clickable views are first fetched as plain Views and then cast. One lookup thus serves both
    // the typed field and the listener registration.
    view = Utils.findRequiredView(source, R.id.jumpTextView, "field 'jumpTextView' and method 'onViewClicked'");
    target.jumpTextView = Utils.castView(view, R.id.jumpTextView, "field 'jumpTextView'", TextView.class);
    jumpTextViewView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so a quick double tap does not run onViewClicked twice. The anonymous class
    // captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so the activity has to tell
        // the views apart by view.getId().
        target.onViewClicked(p0);
      }
    });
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
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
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
    target.memberNameTextView = Utils.findRequiredViewAsType(source, R.id.memberNameTextView, "field 'memberNameTextView'", TextView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.numStatusImageView = Utils.findRequiredViewAsType(source, R.id.numStatusImageView, "field 'numStatusImageView'", ImageView.class);
    target.ordersNumTextView = Utils.findRequiredViewAsType(source, R.id.ordersNumTextView, "field 'ordersNumTextView'", TextView.class);
    target.employeeTextView = Utils.findRequiredViewAsType(source, R.id.employeeTextView, "field 'employeeTextView'", TextView.class);
    target.billnoTextView = Utils.findRequiredViewAsType(source, R.id.billnoTextView, "field 'billnoTextView'", TextView.class);
    target.orderLinearLayout = Utils.findRequiredViewAsType(source, R.id.orderLinearLayout, "field 'orderLinearLayout'", LinearLayout.class);
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.customerNameTextView, "field 'customerNameTextView'", TextView.class);
    target.customerLinearLayout = Utils.findRequiredViewAsType(source, R.id.customerLinearLayout, "field 'customerLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.employeeLinearLayout, "field 'employeeLinearLayout' and method 'onViewClicked'");
    target.employeeLinearLayout = Utils.castView(view, R.id.employeeLinearLayout, "field 'employeeLinearLayout'", LinearLayout.class);
    employeeLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberLinearLayout, "field 'memberLinearLayout' and method 'onViewClicked'");
    target.memberLinearLayout = Utils.castView(view, R.id.memberLinearLayout, "field 'memberLinearLayout'", LinearLayout.class);
    memberLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memoLinearLayout = Utils.findRequiredViewAsType(source, R.id.memoLinearLayout, "field 'memoLinearLayout'", LinearLayout.class);
    target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memoEditText, "field 'memoEditText'", EditText.class);
    // The back button is bound only for its click and gets no activity field, so its description
    // mentions just the method.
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
  public void unbind() {
    // Copies target to a local and nulls the field first. A second call to unbind then hits the
    // null check and throws IllegalStateException instead of clearing twice.
    CollectMoneyMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references into the view hierarchy. After
    // this, any use of these fields by the activity gets null.
    target.totalTextView = null;
    target.jumpTextView = null;
    target.scanImageView = null;
    target.inputTextView = null;
    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.memberNameTextView = null;
    target.productRecyclerView = null;
    target.numStatusImageView = null;
    target.ordersNumTextView = null;
    target.employeeTextView = null;
    target.billnoTextView = null;
    target.orderLinearLayout = null;
    target.customerNameTextView = null;
    target.customerLinearLayout = null;
    target.employeeLinearLayout = null;
    target.memberLinearLayout = null;
    target.memoLinearLayout = null;
    target.memoEditText = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listeners hold through the captured target. Without this, a view that outlives the
    // activity would keep the activity reachable.
    jumpTextViewView.setOnClickListener(null);
    jumpTextViewView = null;
    scanImageViewView.setOnClickListener(null);
    scanImageViewView = null;
    inputTextViewView.setOnClickListener(null);
    inputTextViewView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    rightFunction1TextViewView.setOnClickListener(null);
    rightFunction1TextViewView = null;
    employeeLinearLayoutView.setOnClickListener(null);
    employeeLinearLayoutView = null;
    memberLinearLayoutView.setOnClickListener(null);
    memberLinearLayoutView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
