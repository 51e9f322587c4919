/*
 * Connects a CheckoutPopupwindow to the views of its inflated layout: it assigns the popup's view
 * fields by id and makes taps on the copy and share texts call the popup's onClick. unbind
 * reverses this once, clearing the fields and detaching both click listeners.
 */
package com.jalrevo.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class CheckoutPopupwindow_ViewBinding implements Unbinder {
  private CheckoutPopupwindow target;

  /**
   * Kept so that unbind can still detach the click listeners after the popup's own fields have
   * been nulled.
   */
  private View tvCopyView;
  private View tvShareView;

  public CheckoutPopupwindow_ViewBinding(final CheckoutPopupwindow target, View source) {
    this.target = target;

    View view;
    // A missing id makes ButterKnife throw IllegalStateException, naming the field in this
    // description.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.type1 = Utils.findRequiredViewAsType(source, R.id.img_type1, "field 'type1'", ImageView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.img_type2, "field 'type2'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckoutPopupwindow target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_copy = null;
    target.line1 = null;
    target.tv_share = null;
    target.type1 = null;
    target.type2 = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
