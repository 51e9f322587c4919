/*
 * Binds the popup's three text actions and two line views from a root the caller supplies, sending
 * all three clicks to one onClick that tells them apart by id. There is only the two-argument
 * constructor, so the caller must pass the view that holds these ids. unbind nulls the five fields
 * before detaching the three listeners and throws if run twice.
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
 * ButterKnife binding: fills MorePopupwindow's 5 view fields and routes clicks on 3 views to
 * onClick by id, and clears them in unbind. MorePopupwindow carries no @BindView/@OnClick
 * annotations, so the ids here come from the R.id cases of its click handler and from its field
 * names.
 */
public class MorePopupwindow_ViewBinding implements Unbinder {
  private MorePopupwindow target;

  private View tvCopyView;
  private View tvShareView;
  private View tvSaveImageView;

  @UiThread
  public MorePopupwindow_ViewBinding(final MorePopupwindow target, View source) {
    this.target = target;

    View view;
    // Each text action is both a field and a click target, so its view is found once, then cast,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_image, "field 'tv_save_image' and method 'onClick'");
    target.tv_save_image = Utils.castView(view, R.id.tv_save_image, "field 'tv_save_image'", TextView.class);
    tvSaveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line1 and line2 are stored as plain Views with no type check and get no listener.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePopupwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.tv_copy = null;
    target.tv_share = null;
    target.tv_save_image = null;
    target.line1 = null;
    target.line2 = null;

    // The listener views come from this binding's own members, since the target's fields were
    // nulled just above.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvSaveImageView.setOnClickListener(null);
    tvSaveImageView = null;
  }
}
