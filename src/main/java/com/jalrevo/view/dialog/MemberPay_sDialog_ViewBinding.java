/*
 * Connects a MemberPay_sDialog to the views in its layout. The constructor looks up each required
 * view by id, casts it and stores it in the dialog's field. It also attaches debounced click
 * listeners to five views, and every one of them forwards to the dialog's single onViewClicked,
 * which tells them apart by view id. The binding keeps its own references to those five views so
 * that unbind can detach their listeners later. unbind may run only once: it clears the dialog's
 * fields and the listeners, and a second call throws.
 */
package com.jalrevo.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class MemberPay_sDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MemberPay_sDialog target;

  /**
   * These views are held only so unbind can remove their listeners. Of them, only iv_scan is also
   * stored on the dialog.
   */
  private View ivScanView;
  private View queryButtonView;
  private View cancelButtonView;
  private View sureButtonView;
  private View readCardView;
  /**
   * Looks up views under the dialog window's decor view, so the dialog's content view must already
   * be set, or the required lookups fail.
   */
  public MemberPay_sDialog_ViewBinding(MemberPay_sDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberPay_sDialog_ViewBinding(final MemberPay_sDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text describes the field in that error.
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", EditText.class);
    target.totalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.totalMoneyTextView, "field 'totalMoneyTextView'", TextView.class);
    target.memberPayTextView = Utils.findRequiredViewAsType(source, R.id.memberPayTextView, "field 'memberPayTextView'", TextView.class);
    target.cardNoTextView = Utils.findRequiredViewAsType(source, R.id.cardNoTextView, "field 'cardNoTextView'", TextView.class);
    target.memberNameTextView = Utils.findRequiredViewAsType(source, R.id.memberNameTextView, "field 'memberNameTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
    target.memberIntegrationTextView = Utils.findRequiredViewAsType(source, R.id.memberIntegrationTextView, "field 'memberIntegrationTextView'", TextView.class);
    target.memberBalanceTextView = Utils.findRequiredViewAsType(source, R.id.memberBalanceTextView, "field 'memberBalanceTextView'", TextView.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    // iv_scan is needed both as a field and as a click source. It is fetched once as a View, cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    // queryButton, cancelButton, sureButton and tv_readCard are only click sources; the dialog
    // gets no field for them.
    view = Utils.findRequiredView(source, R.id.queryButton, "method 'onViewClicked'");
    queryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_readCard, "method 'onViewClicked'");
    readCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the dialog's fields can still be cleared after this.target is nulled.
    MemberPay_sDialog target = this.target;
    // A second unbind fails loudly here instead of failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.totalMoneyTextView = null;
    target.memberPayTextView = null;
    target.cardNoTextView = null;
    target.memberNameTextView = null;
    target.phoneTextView = null;
    target.memberIntegrationTextView = null;
    target.memberBalanceTextView = null;
    target.passwordEditText = null;
    target.iv_scan = null;
    target.linearLayout2 = null;

    // Removing each listener drops the anonymous class that holds the dialog, so the views no
    // longer reference it.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    queryButtonView.setOnClickListener(null);
    queryButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    readCardView.setOnClickListener(null);
    readCardView = null;
  }
}
