/*
 * Connects NewScreenRetailDocActivity to its layout by looking up each bound view by id in a root
 * view and storing it on the activity's fields. Nine views get click listeners that forward to
 * onViewClicked. This class keeps its own references to those clickable views so that unbind can
 * detach their listeners later. unbind reverses the work once, clearing the activity's view fields
 * and the listeners, and refuses a second call.
 */
package com.jalrevo.retail.acivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewScreenRetailDocActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private NewScreenRetailDocActivity target;

  /**
   * There is one field per clickable view, including resetButton, sureButton, ll_member and
   * ll_employee, which have no activity field, so that their listeners can be removed in unbind.
   */
  private View backImageViewView;

  private View dateStartTextViewView;

  private View dateEndTextViewView;

  private View timeStartTextViewView;

  private View timeEndTextViewView;

  private View resetButtonView;

  private View sureButtonView;

  private View llMemberView;

  private View llEmployeeView;

  /**
   * With only an activity, the lookup root is the window's decor view, which holds the content set
   * by setContentView; so setContentView must run before binding, as onCreate does.
   */
  public NewScreenRetailDocActivity_ViewBinding(NewScreenRetailDocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewScreenRetailDocActivity_ViewBinding(final NewScreenRetailDocActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error naming the field when the id is missing or the view
    // has the wrong type, instead of leaving the field null.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Views that are both a field and a click target are found once, cast for the field, then kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession after one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dateStartTextView, "field 'dateStartTextView' and method 'onViewClicked'");
    target.dateStartTextView = Utils.castView(view, R.id.dateStartTextView, "field 'dateStartTextView'", TextView.class);
    dateStartTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateEndTextView, "field 'dateEndTextView' and method 'onViewClicked'");
    target.dateEndTextView = Utils.castView(view, R.id.dateEndTextView, "field 'dateEndTextView'", TextView.class);
    dateEndTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeStartTextView, "field 'timeStartTextView' and method 'onViewClicked'");
    target.timeStartTextView = Utils.castView(view, R.id.timeStartTextView, "field 'timeStartTextView'", TextView.class);
    timeStartTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeEndTextView, "field 'timeEndTextView' and method 'onViewClicked'");
    target.timeEndTextView = Utils.castView(view, R.id.timeEndTextView, "field 'timeEndTextView'", TextView.class);
    timeEndTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // memberTextView, employeeTextView and billnoEditText get no listener; clicks for member and
    // clerk are taken by their row containers bound below.
    target.memberTextView = Utils.findRequiredViewAsType(source, R.id.memberTextView, "field 'memberTextView'", TextView.class);
    target.employeeTextView = Utils.findRequiredViewAsType(source, R.id.employeeTextView, "field 'employeeTextView'", TextView.class);
    target.billnoEditText = Utils.findRequiredViewAsType(source, R.id.billnoEditText, "field 'billnoEditText'", EditText.class);
    // The buttons and the two row containers are found only to attach listeners; the activity
    // never holds them.
    view = Utils.findRequiredView(source, R.id.resetButton, "method 'onViewClicked'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureButton, "method 'onViewClicked'");
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member, "method 'onViewClicked'");
    llMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_employee, "method 'onViewClicked'");
    llEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second call hits the null
    // check and throws instead of clearing twice.
    NewScreenRetailDocActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.dateStartTextView = null;
    target.dateEndTextView = null;
    target.timeStartTextView = null;
    target.timeEndTextView = null;
    target.memberTextView = null;
    target.employeeTextView = null;
    target.billnoEditText = null;

    // Setting each listener to null stops the views from holding the forwarding listeners, which
    // refer back to the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    dateStartTextViewView.setOnClickListener(null);
    dateStartTextViewView = null;
    dateEndTextViewView.setOnClickListener(null);
    dateEndTextViewView = null;
    timeStartTextViewView.setOnClickListener(null);
    timeStartTextViewView = null;
    timeEndTextViewView.setOnClickListener(null);
    timeEndTextViewView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    llMemberView.setOnClickListener(null);
    llMemberView = null;
    llEmployeeView.setOnClickListener(null);
    llEmployeeView = null;
  }
}
