/*
 * Connects the views of NewRetailReturnActivity's layout to the activity's fields, from the header
 * bar through the order, customer, member and employee rows to a scan entry, a product list and a
 * memo box. Nine views get a debouncing click listener that forwards to the activity's single
 * onViewClicked(View) method, so the activity decides what each click does from the view it
 * receives. Lookups run under the window's decor view or a given root, and they throw if an id is
 * missing or a view's type does not match. unbind reverses this work once: it nulls the activity's
 * view fields, then detaches and forgets the nine listener views.
 */
package com.jalrevo.retail.acivity;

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

public class NewRetailReturnActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value here marks the binding
   * as already released.
   */
  private NewRetailReturnActivity target;

  /**
   * Each ...Click field holds a view whose listener unbind must remove. They are stored here
   * because unbind nulls the activity's own fields before it reaches the listeners.
   */
  private View jumpTextViewClick;

  private View btSelectAllClick;

  private View backImageViewClick;

  private View rightFunction1TextViewClick;

  private View rightFunction2TextViewClick;

  private View memberLinearLayoutClick;

  private View employeeLinearLayoutClick;

  private View scanImageViewClick;

  private View inputTextViewClick;

  public NewRetailReturnActivity_ViewBinding(NewRetailReturnActivity target) {
    // Roots every lookup at the window's decor view, so the activity's content view must already
    // be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order, and every lookup is required. The first missing id therefore stops the
   * constructor with an exception, leaving the activity partly bound and no Unbinder to undo it.
   */
  public NewRetailReturnActivity_ViewBinding(final NewRetailReturnActivity target, View source) {
    this.target = target;

    target.numStatusImageView = Utils.findRequiredViewAsType(source, R.id.numStatusImageView, "field 'numStatusImageView'", ImageView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    View view;
    // The description names both the field and the method so a missing id reports both in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.jumpTextView, "field 'jumpTextView' and method 'onViewClicked'");
    target.jumpTextView = Utils.castView(view, R.id.jumpTextView, "field 'jumpTextView'", TextView.class);
    jumpTextViewClick = view;
    // The listener captures the final target parameter; unbind detaches it so the view no longer
    // refers to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btSelectAll is cast to Button, so the view found at bt_select_all must be a Button or a
    // subclass or castView throws.
    view = Utils.findRequiredView(source, R.id.bt_select_all, "field 'btSelectAll' and method 'onViewClicked'");
    target.btSelectAll = Utils.castView(view, R.id.bt_select_all, "field 'btSelectAll'", Button.class);
    btSelectAllClick = view;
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
    backImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both header text views forward to the same onViewClicked, which gets an identical call for
    // each and can only tell them apart by the View passed in.
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.billnoTextView = Utils.findRequiredViewAsType(source, R.id.billnoTextView, "field 'billnoTextView'", TextView.class);
    target.orderLinearLayout = Utils.findRequiredViewAsType(source, R.id.orderLinearLayout, "field 'orderLinearLayout'", LinearLayout.class);
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.customerNameTextView, "field 'customerNameTextView'", TextView.class);
    target.customerLinearLayout = Utils.findRequiredViewAsType(source, R.id.customerLinearLayout, "field 'customerLinearLayout'", LinearLayout.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.memberNameTextView = Utils.findRequiredViewAsType(source, R.id.memberNameTextView, "field 'memberNameTextView'", TextView.class);
    // The member and employee rows are LinearLayouts that become clickable through this listener;
    // their inner image and text views are bound separately as plain fields.
    view = Utils.findRequiredView(source, R.id.memberLinearLayout, "field 'memberLinearLayout' and method 'onViewClicked'");
    target.memberLinearLayout = Utils.castView(view, R.id.memberLinearLayout, "field 'memberLinearLayout'", LinearLayout.class);
    memberLinearLayoutClick = view;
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
    employeeLinearLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewScan uses findRequiredView with no type, so whatever view sits at view_scan is accepted
    // as a plain View.
    target.viewScan = Utils.findRequiredView(source, R.id.view_scan, "field 'viewScan'");
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    // scanImageView and inputTextView are the last two click targets, bringing the count of views
    // that forward to onViewClicked to nine.
    view = Utils.findRequiredView(source, R.id.scanImageView, "field 'scanImageView' and method 'onViewClicked'");
    target.scanImageView = Utils.castView(view, R.id.scanImageView, "field 'scanImageView'", ImageView.class);
    scanImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputTextView, "field 'inputTextView' and method 'onViewClicked'");
    target.inputTextView = Utils.castView(view, R.id.inputTextView, "field 'inputTextView'", TextView.class);
    inputTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memoEditText, "field 'memoEditText'", EditText.class);
    target.memoLinearLayout = Utils.findRequiredViewAsType(source, R.id.memoLinearLayout, "field 'memoLinearLayout'", LinearLayout.class);
    // ll_content is typed ConstraintLayout, so the layout must use a ConstraintLayout or a
    // subclass at that id for the cast to pass.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", ConstraintLayout.class);
    target.tNumberTextView = Utils.findRequiredViewAsType(source, R.id.tNumberTextView, "field 'tNumberTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before touching any view, so a repeated unbind hits the null check
    // and throws rather than detaching listeners twice.
    NewRetailReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be collected once the binding is dropped, and any later
    // use of them through the activity fails with a NullPointerException.
    target.numStatusImageView = null;
    target.totalTextView = null;
    target.jumpTextView = null;
    target.btSelectAll = null;
    target.ordersNumTextView = null;
    target.bottomConstraintLayout = null;
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.constraintLayout2 = null;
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
    target.viewScan = null;
    target.etScan = null;
    target.linearLayout = null;
    target.productRecyclerView = null;
    target.scanImageView = null;
    target.inputTextView = null;
    target.memoEditText = null;
    target.memoLinearLayout = null;
    target.ll_content = null;
    target.tNumberTextView = null;

    // Listener removal runs after the fields are cleared; the ...Click copies are what still reach
    // these views at this point.
    jumpTextViewClick.setOnClickListener(null);
    jumpTextViewClick = null;
    btSelectAllClick.setOnClickListener(null);
    btSelectAllClick = null;
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    rightFunction1TextViewClick.setOnClickListener(null);
    rightFunction1TextViewClick = null;
    rightFunction2TextViewClick.setOnClickListener(null);
    rightFunction2TextViewClick = null;
    memberLinearLayoutClick.setOnClickListener(null);
    memberLinearLayoutClick = null;
    employeeLinearLayoutClick.setOnClickListener(null);
    employeeLinearLayoutClick = null;
    scanImageViewClick.setOnClickListener(null);
    scanImageViewClick = null;
    inputTextViewClick.setOnClickListener(null);
    inputTextViewClick = null;
  }
}
