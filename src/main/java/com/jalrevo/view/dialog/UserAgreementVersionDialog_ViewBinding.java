/*
 * Connects a UserAgreementVersionDialog's content text and its quit and sure texts to views found
 * by id, and sends taps on quit and sure to the dialog's one onViewClicked handler. The clickable
 * views are TextViews, cast as such, and act as buttons here. The one-argument constructor
 * searches the dialog's decor view, so the content must be set first. unbind undoes the binding
 * once.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills UserAgreementVersionDialog's 3 view fields and routes clicks on 2
 * views to onViewClicked by id, and clears them in unbind. UserAgreementVersionDialog carries no
 * @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class UserAgreementVersionDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private UserAgreementVersionDialog target;

  /**
   * Kept for unbind, which still needs them to remove listeners after the dialog's fields are
   * nulled.
   */
  private View tvQuitView;
  private View tvSureView;

  @UiThread
  public UserAgreementVersionDialog_ViewBinding(UserAgreementVersionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementVersionDialog_ViewBinding(final UserAgreementVersionDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes the lookup throw IllegalStateException
    // naming the field.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tv_quit' and method 'onViewClicked'");
    target.tv_quit = Utils.castView(view, R.id.tv_quit, "field 'tv_quit'", TextView.class);
    tvQuitView = view;
    // Debounced: a second tap before the first click has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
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
    UserAgreementVersionDialog target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_quit = null;
    target.tv_sure = null;

    // Detaching the listeners drops the views' references back to the dialog.
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
