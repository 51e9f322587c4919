/*
 * ButterKnife binding for the new-customer screen. It finds the title bar views and the five form
 * fields by id in the source view, stores them on the activity, and routes taps on the back icon
 * and the confirm button to onViewClicked. unbind sets those fields to null and removes both
 * listeners, so the activity no longer holds views from this binding. The one-argument constructor
 * searches the window decor view, so it works only once the activity's content view is set.
 */
package com.jalrevo.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSaleAddCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private WholeSaleAddCustomerActivity target;

  /**
   * Kept only so that unbind can remove this listener.
   */
  private View backImageViewView;

  /**
   * The confirm button has no field on the activity, so this is its only reference, used by unbind
   * to remove the listener.
   */
  private View sureButtonView;

  public WholeSaleAddCustomerActivity_ViewBinding(WholeSaleAddCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WholeSaleAddCustomerActivity_ViewBinding(final WholeSaleAddCustomerActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Looked up once as a plain View, so the same object is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
      backImageViewView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.contactsEditText = Utils.findRequiredViewAsType(source, R.id.contactsEditText, "field 'contactsEditText'", EditText.class);
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.mobileEditText, "field 'mobileEditText'", EditText.class);
    target.addrEditText = Utils.findRequiredViewAsType(source, R.id.addrEditText, "field 'addrEditText'", EditText.class);
    target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memoEditText, "field 'memoEditText'", EditText.class);
    // The confirm button is bound for clicks only; a missing id makes this throw with the method
    // named in the message.
    view = Utils.findRequiredView(source, R.id.sureButton, "method 'onViewClicked'");
    sureButtonView = view;
    // Debounced, so a rapid double tap on confirm calls onViewClicked once and sends the form to
    // the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WholeSaleAddCustomerActivity target = this.target;
    // Throws on a second unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.nameEditText = null;
    target.contactsEditText = null;
    target.mobileEditText = null;
    target.addrEditText = null;
    target.memoEditText = null;

    // Removing the listeners drops their references to the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
