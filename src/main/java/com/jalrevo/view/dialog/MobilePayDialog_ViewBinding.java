/*
 * Binds the six view fields of MobilePayDialog from its layout and sends debounced cancel-button
 * clicks to the dialog's onViewClicked. unbind undoes this once, clearing the fields and the
 * listener, and throws if it is called again.
 */
package com.jalrevo.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class MobilePayDialog_ViewBinding implements Unbinder {
  private MobilePayDialog target;

  /**
   * Held only so unbind can detach the cancel button's listener.
   */
  private View cancelButtonView;

  public MobilePayDialog_ViewBinding(MobilePayDialog target) {
    // Lookups run under the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MobilePayDialog_ViewBinding(final MobilePayDialog target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.totalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.totalMoneyTextView, "field 'totalMoneyTextView'", TextView.class);
    target.paywayTextView = Utils.findRequiredViewAsType(source, R.id.paywayTextView, "field 'paywayTextView'", TextView.class);
    // The cancel button is fetched once as a View, then cast into the field and reused as the
    // click source.
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    // Clicks are debounced so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payImageLinearLayout = Utils.findRequiredViewAsType(source, R.id.payImageLinearLayout, "field 'payImageLinearLayout'", LinearLayout.class);
    target.qrcodeImageView = Utils.findRequiredViewAsType(source, R.id.qrcodeImageView, "field 'qrcodeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can be cleared after this.target is nulled; a null target
    // means unbind already ran.
    MobilePayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.totalMoneyTextView = null;
    target.paywayTextView = null;
    target.cancelButton = null;
    target.payImageLinearLayout = null;
    target.qrcodeImageView = null;

    // Detaching the listener drops its reference to the dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
