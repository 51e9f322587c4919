/*
 * Connects an AliWxPayShouV2Dialog to its layout through ButterKnife. The constructor looks up
 * each view by id, stores it in the dialog's fields and routes clicks on the cancel and confirm
 * buttons to the dialog's onViewClicked. unbind reverses all of that. Construction must happen
 * after the dialog's content view is set, since every lookup searches the given root view.
 */
package com.jalrevo.view.dialog;

import android.support.constraint.ConstraintLayout;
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

public class AliWxPayShouV2Dialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private AliWxPayShouV2Dialog target;

  /**
   * The two click-bound buttons are kept in fields so unbind can remove their listeners without
   * searching the view tree again.
   */
  private View view7f080037;

  private View view7f080680;

  public AliWxPayShouV2Dialog_ViewBinding(AliWxPayShouV2Dialog target) {
    // Uses the dialog window's decor view as the search root, so every bound id must appear
    // somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  public AliWxPayShouV2Dialog_ViewBinding(final AliWxPayShouV2Dialog target, View source) {
    this.target = target;

    // Each findRequired call fails with an exception naming the field when the id is missing or
    // the view has another type, so the layout and the dialog's fields must stay in step.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    view7f080037 = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled, so a quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button shares onViewClicked with cancel, and the dialog tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    view7f080680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AliWxPayShouV2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.constraintLayout2 = null;
    target.amountTv = null;
    target.codeEt = null;
    target.cancelBtn = null;
    target.sureBtn = null;
    target.llPay = null;

    // Listeners are removed as well as fields cleared, so the buttons no longer reach the dialog
    // through the anonymous listeners.
    view7f080037.setOnClickListener(null);
    view7f080037 = null;
    view7f080680.setOnClickListener(null);
    view7f080680 = null;
  }
}
