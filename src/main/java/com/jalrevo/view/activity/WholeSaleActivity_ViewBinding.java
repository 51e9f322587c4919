/*
 * Binds the views of a wholesale order screen to fields of WholeSaleActivity through ButterKnife
 * helpers and sends seven of them to the activity's single onViewClicked method. The constructor
 * resolves each id under a root view, casts the result and assigns the field, attaching a
 * debounced click listener where one is needed. unbind clears the activity fields, removes those
 * seven listeners and forgets the views, and may be called only once.
 */
package com.jalrevo.view.activity;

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

public class WholeSaleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private WholeSaleActivity target;

  /**
   * These seven views are the ones given a click listener; they are kept here so unbind can still
   * reach them after the activity fields are nulled.
   */
  private View jumpTextViewClick;
  private View backImageViewClick;
  private View rightFunction2TextViewClick;
  private View rightFunction1TextViewClick;
  private View customerLinearLayoutClick;
  private View employeeLinearLayoutClick;
  private View inputTextViewClick;

  /**
   * Binds against the window's decor view, which only contains these ids once the activity's
   * content view has been set.
   */
  public WholeSaleActivity_ViewBinding(WholeSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required id that is missing or has the wrong view type makes this constructor throw.
   * Fields assigned and listeners attached before that point stay in place.
   */
  public WholeSaleActivity_ViewBinding(final WholeSaleActivity target, View source) {
    this.target = target;

    // Views without click handling are fetched with findRequiredViewAsType, which combines the
    // lookup and the cast.
    target.numStatusImageView = Utils.findRequiredViewAsType(source, R.id.numStatusImageView, "field 'numStatusImageView'", ImageView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    View view;
    // Clickable views are found first as plain View and then cast, so the same object can be
    // stored in jumpTextViewClick and given the listener.
    view = Utils.findRequiredView(source, R.id.jumpTextView, "field 'jumpTextView' and method 'onViewClicked'");
    target.jumpTextView = Utils.castView(view, R.id.jumpTextView, "field 'jumpTextView'", TextView.class);
    jumpTextViewClick = view;
    // The listener skips clicks that arrive within its debounce window. It holds the final target,
    // so the activity remains referenced until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to onViewClicked with the tapped view, so the activity must
        // dispatch on which view p0 is.
        target.onViewClicked(p0);
      }
    });
    target.ordersNumTextView = Utils.findRequiredViewAsType(source, R.id.ordersNumTextView, "field 'ordersNumTextView'", TextView.class);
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
    // Both right-hand title actions, rightFunction2TextView and rightFunction1TextView, are
    // clickable here and share the same handler.
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.billnoTextView = Utils.findRequiredViewAsType(source, R.id.billnoTextView, "field 'billnoTextView'", TextView.class);
    target.orderLinearLayout = Utils.findRequiredViewAsType(source, R.id.orderLinearLayout, "field 'orderLinearLayout'", LinearLayout.class);
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.customerNameTextView, "field 'customerNameTextView'", TextView.class);
    // For customer selection the whole LinearLayout row is clickable, while customerNameTextView
    // inside it is only a field.
    view = Utils.findRequiredView(source, R.id.customerLinearLayout, "field 'customerLinearLayout' and method 'onViewClicked'");
    target.customerLinearLayout = Utils.castView(view, R.id.customerLinearLayout, "field 'customerLinearLayout'", LinearLayout.class);
    customerLinearLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.memberNameTextView = Utils.findRequiredViewAsType(source, R.id.memberNameTextView, "field 'memberNameTextView'", TextView.class);
    // memberLinearLayout is bound without a listener, so taps on the member row are not sent to
    // onViewClicked by this class.
    target.memberLinearLayout = Utils.findRequiredViewAsType(source, R.id.memberLinearLayout, "field 'memberLinearLayout'", LinearLayout.class);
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
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    // scanImageView is only stored as a field; in this area only inputTextView is wired to
    // onViewClicked.
    target.scanImageView = Utils.findRequiredViewAsType(source, R.id.scanImageView, "field 'scanImageView'", ImageView.class);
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
  }

  /**
   * Undoes the constructor's work for this activity. A second call throws instead of repeating the
   * cleanup.
   */
  @Override
  public void unbind() {
    WholeSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the field and listener cleanup
    // runs.
    this.target = null;

    // All twenty-six activity fields are set to null, so the activity must not read them after
    // this point.
    target.numStatusImageView = null;
    target.totalTextView = null;
    target.jumpTextView = null;
    target.ordersNumTextView = null;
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

    // Removing each listener before dropping its view breaks the path from the view back to the
    // activity and stops clicks from reaching onViewClicked once the fields are null.
    jumpTextViewClick.setOnClickListener(null);
    jumpTextViewClick = null;
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    rightFunction2TextViewClick.setOnClickListener(null);
    rightFunction2TextViewClick = null;
    rightFunction1TextViewClick.setOnClickListener(null);
    rightFunction1TextViewClick = null;
    customerLinearLayoutClick.setOnClickListener(null);
    customerLinearLayoutClick = null;
    employeeLinearLayoutClick.setOnClickListener(null);
    employeeLinearLayoutClick = null;
    inputTextViewClick.setOnClickListener(null);
    inputTextViewClick = null;
  }
}
