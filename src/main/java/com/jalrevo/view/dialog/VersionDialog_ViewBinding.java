/*
 * Connects a VersionDialog's finish icon, title text, description recycler and update button to
 * views found by id. It sends clicks on the finish icon and the update button to the dialog's one
 * onViewClicked handler, which gets the clicked view. The one-argument constructor looks the views
 * up in the dialog's decor view, so the content must be set first. unbind reverses all of this
 * once.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills VersionDialog's 4 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class VersionDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a repeated call.
   */
  private VersionDialog target;

  /**
   * Kept for unbind, which detaches their listeners after the dialog's fields are nulled.
   */
  private View ivFinishView;
  private View btUpdateView;

  @UiThread
  public VersionDialog_ViewBinding(VersionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionDialog_ViewBinding(final VersionDialog target, View source) {
    this.target = target;

    View view;
    // The lookup and the typed cast both throw IllegalStateException naming the field when the id
    // is absent or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // Debounced: a second tap before the first click has been handled is ignored, so update is not
    // triggered twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionTitle = Utils.findRequiredViewAsType(source, R.id.tv_version_title, "field 'tvVersionTitle'", TextView.class);
    target.rvVersionDes = Utils.findRequiredViewAsType(source, R.id.rv_version_des, "field 'rvVersionDes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
    btUpdateView = view;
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
    VersionDialog target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvVersionTitle = null;
    target.rvVersionDes = null;
    target.btUpdate = null;

    // Removing the listeners stops the views from keeping the dialog reachable.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
  }
}
