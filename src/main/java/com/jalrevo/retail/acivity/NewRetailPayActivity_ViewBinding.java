/*
 * Connects NewRetailPayActivity to its layout in one pass through the constructor: most views are
 * only looked up and stored, and ten of them, from backImageView to ll_addshow, also get a
 * debounced listener that forwards to onViewClicked. Lookups run in the order written, so a
 * missing or mistyped view stops binding at that point with an IllegalStateException and leaves
 * later fields null. The clickable views are also kept in fields here so unbind can detach their
 * listeners after clearing every activity field, and unbind may run only once.
 */
package com.jalrevo.retail.acivity;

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

/**
 * ButterKnife binding: fills NewRetailPayActivity's 40 view fields and routes clicks on 10 views
 * to onViewClicked by id, and clears them in unbind.
 */
public class NewRetailPayActivity_ViewBinding implements Unbinder {
  private NewRetailPayActivity target;

  /**
   * These ten references exist only for unbind; the activity fields are nulled first, so listeners
   * are removed through these.
   */
  private View backImageViewView;
  private View titleTextViewView;
  private View rightFunction1TextViewView;
  private View scanImageViewView;
  private View inputTextViewView;
  private View jumpTextViewView;
  private View numStatusImageViewView;
  private View employeeLinearLayoutView;
  private View memberLinearLayoutView;
  private View llAddshowView;

  @UiThread
  public NewRetailPayActivity_ViewBinding(NewRetailPayActivity target) {
    // Searches from the decor view; setContentView has to have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRetailPayActivity_ViewBinding(final NewRetailPayActivity target, View source) {
    this.target = target;

    View view;
    // backImageView is cast to ImageView from the same View that gets the listener, so field and
    // listener refer to one object.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Debouncing shares one switch across all these listeners: after any click, clicks on the
    // others are dropped until the main thread runs the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTextView takes clicks too, so tapping the title reaches onViewClicked with its id.
    view = Utils.findRequiredView(source, R.id.titleTextView, "field 'titleTextView' and method 'onViewClicked'");
    target.titleTextView = Utils.castView(view, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    titleTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageView3 and imageView4 are only stored; a layout without either id makes this line throw.
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    // etScan is typed EditText; a differently typed view with the same id fails the cast check
    // here.
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    target.memberNameTextView = Utils.findRequiredViewAsType(source, R.id.memberNameTextView, "field 'memberNameTextView'", TextView.class);
    target.employeeTextView = Utils.findRequiredViewAsType(source, R.id.employeeTextView, "field 'employeeTextView'", TextView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    // rightFunction2TextView is stored with no listener, unlike rightFunction1TextView just after
    // it.
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    // rightFunction1TextView is clickable; its View goes to rightFunction1TextViewView for later
    // removal.
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // inputTextView and jumpTextView are TextViews that take clicks, each passing itself as the
    // clicked view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.inputTextView, "field 'inputTextView' and method 'onViewClicked'");
    target.inputTextView = Utils.castView(view, R.id.inputTextView, "field 'inputTextView'", TextView.class);
    inputTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jumpTextView, "field 'jumpTextView' and method 'onViewClicked'");
    target.jumpTextView = Utils.castView(view, R.id.jumpTextView, "field 'jumpTextView'", TextView.class);
    jumpTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // memoEditText is field-only; its container memoLinearLayout is bound separately further on.
    target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memoEditText, "field 'memoEditText'", EditText.class);
    // Clickable image; its View is kept in numStatusImageViewView for unbind.
    view = Utils.findRequiredView(source, R.id.numStatusImageView, "field 'numStatusImageView' and method 'onViewClicked'");
    target.numStatusImageView = Utils.castView(view, R.id.numStatusImageView, "field 'numStatusImageView'", ImageView.class);
    numStatusImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ordersNumTextView = Utils.findRequiredViewAsType(source, R.id.ordersNumTextView, "field 'ordersNumTextView'", TextView.class);
    target.memoLinearLayout = Utils.findRequiredViewAsType(source, R.id.memoLinearLayout, "field 'memoLinearLayout'", LinearLayout.class);
    // Whole LinearLayouts are clickable here, so a tap inside employeeLinearLayout or
    // memberLinearLayout that no child consumes reaches onViewClicked.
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
    // orderLinearLayout and customerLinearLayout are stored without listeners, unlike the employee
    // and member rows.
    target.orderLinearLayout = Utils.findRequiredViewAsType(source, R.id.orderLinearLayout, "field 'orderLinearLayout'", LinearLayout.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tNumberTextView = Utils.findRequiredViewAsType(source, R.id.tNumberTextView, "field 'tNumberTextView'", TextView.class);
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.customerNameTextView, "field 'customerNameTextView'", TextView.class);
    target.customerLinearLayout = Utils.findRequiredViewAsType(source, R.id.customerLinearLayout, "field 'customerLinearLayout'", LinearLayout.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.billnoTextView = Utils.findRequiredViewAsType(source, R.id.billnoTextView, "field 'billnoTextView'", TextView.class);
    // btSelectAll is a Button bound as a field only; no click handler is attached here.
    target.btSelectAll = Utils.findRequiredViewAsType(source, R.id.bt_select_all, "field 'btSelectAll'", Button.class);
    // viewScan is filled from R.id.window, so the field name and id differ; it is found without a
    // cast, so any View type fits.
    target.viewScan = Utils.findRequiredView(source, R.id.window, "field 'viewScan'");
    // ll_content, constraintLayout2 and bottomConstraintLayout must be the support library
    // ConstraintLayout imported above; a view of another ConstraintLayout class fails the cast.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", ConstraintLayout.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    // ll_addshow is the last clickable view; if it is missing, the tvKx to llJine fields below
    // stay null.
    view = Utils.findRequiredView(source, R.id.ll_addshow, "field 'll_addshow' and method 'onViewClicked'");
    target.ll_addshow = Utils.castView(view, R.id.ll_addshow, "field 'll_addshow'", LinearLayout.class);
    llAddshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last lookups are required like the rest; tvKx and img_xl must be a TextView and an
    // ImageView or binding fails at that line.
    target.tvKx = Utils.findRequiredViewAsType(source, R.id.tv_kx, "field 'tvKx'", TextView.class);
    target.img_xl = Utils.findRequiredViewAsType(source, R.id.img_xl, "field 'img_xl'", ImageView.class);
    target.bottomConstraintLayout = Utils.findRequiredViewAsType(source, R.id.bottomConstraintLayout, "field 'bottomConstraintLayout'", ConstraintLayout.class);
    target.llJine = Utils.findRequiredViewAsType(source, R.id.ll_jine, "field 'llJine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRetailPayActivity target = this.target;
    // A second unbind throws here since target became null on the first; callers must track that
    // they unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a failure later in unbind still leaves the binding
    // unusable.
    this.target = null;

    // Clearing every field releases the views even if the activity object lives on; any code
    // touching these fields afterwards sees null.
    target.backImageView = null;
    target.titleTextView = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.etScan = null;
    target.memberNameTextView = null;
    target.employeeTextView = null;
    target.productRecyclerView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.scanImageView = null;
    target.inputTextView = null;
    target.jumpTextView = null;
    target.memoEditText = null;
    target.numStatusImageView = null;
    target.ordersNumTextView = null;
    target.memoLinearLayout = null;
    target.employeeLinearLayout = null;
    target.memberLinearLayout = null;
    target.orderLinearLayout = null;
    target.totalTextView = null;
    target.textView5 = null;
    target.tNumberTextView = null;
    target.customerNameTextView = null;
    target.customerLinearLayout = null;
    target.textView6 = null;
    target.billnoTextView = null;
    target.btSelectAll = null;
    target.viewScan = null;
    target.ll_content = null;
    target.constraintLayout2 = null;
    target.linearLayout = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.ll_addshow = null;
    target.tvKx = null;
    target.img_xl = null;
    target.bottomConstraintLayout = null;
    target.llJine = null;

    // Listeners capture target, so removing them drops the views' reference back to the activity;
    // the saved View fields are used because the activity's own fields were just cleared.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    titleTextViewView.setOnClickListener(null);
    titleTextViewView = null;
    rightFunction1TextViewView.setOnClickListener(null);
    rightFunction1TextViewView = null;
    scanImageViewView.setOnClickListener(null);
    scanImageViewView = null;
    inputTextViewView.setOnClickListener(null);
    inputTextViewView = null;
    jumpTextViewView.setOnClickListener(null);
    jumpTextViewView = null;
    numStatusImageViewView.setOnClickListener(null);
    numStatusImageViewView = null;
    employeeLinearLayoutView.setOnClickListener(null);
    employeeLinearLayoutView = null;
    memberLinearLayoutView.setOnClickListener(null);
    memberLinearLayoutView = null;
    llAddshowView.setOnClickListener(null);
    llAddshowView = null;
  }
}
