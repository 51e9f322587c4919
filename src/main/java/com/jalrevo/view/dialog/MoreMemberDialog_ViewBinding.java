/*
 * Binds the dialog's recycler view field and wires the close icon's click to onViewClicked; the
 * icon gets no field, so only ivCloseView holds it for unbind. The one-argument constructor
 * searches the dialog window's decor view, where a missing id makes the lookup throw. unbind nulls
 * the field, detaches the listener and refuses a second call.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills MoreMemberDialog's 1 view field and routes clicks on 1 view to
 * onViewClicked by id, and clears them in unbind. MoreMemberDialog carries no @BindView/@OnClick
 * annotations, so the ids here come from the R.id cases of its click handler and from its field
 * names.
 */
public class MoreMemberDialog_ViewBinding implements Unbinder {
  private MoreMemberDialog target;

  private View ivCloseView;

  @UiThread
  public MoreMemberDialog_ViewBinding(MoreMemberDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreMemberDialog_ViewBinding(final MoreMemberDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the view with this id is absent or is not a RecyclerView.
    target.rlProductRepertory = Utils.findRequiredViewAsType(source, R.id.rl_product_repertory, "field 'rlProductRepertory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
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
    MoreMemberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProductRepertory = null;

    // Detaching goes through ivCloseView because the dialog keeps no reference to the icon.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
