/*
 * Binds SetUrlActivity's views in the order of its layout. The clear icon, url selector, back icon
 * and the save and connect buttons each get a debounced listener that passes the clicked view to
 * onViewClicked. The tip, wait, url input and status views are only found and cast. unbind may run
 * once: it empties the nine fields, detaches the five listeners and throws on a second call.
 */
package com.jalrevo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills SetUrlActivity's 9 view fields and routes clicks on 5 views to
 * onViewClicked by id, and clears them in unbind. SetUrlActivity carries no @BindView/@OnClick
 * annotations, so the ids here come from the R.id cases of its click handler and from its field
 * names.
 */
public class SetUrlActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is nulled by unbind, which is how a repeated unbind is detected.
   */
  private SetUrlActivity target;

  /**
   * The five clickable views, kept only so unbind can remove their listeners.
   */
  private View ivClearView;
  private View tvSelectUrlView;
  private View ivBackView;
  private View btSaveView;
  private View btConnectView;

  @UiThread
  public SetUrlActivity_ViewBinding(SetUrlActivity target) {
    // Resolves ids against the decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUrlActivity_ViewBinding(final SetUrlActivity target, View source) {
    this.target = target;

    View view;
    // Find, cast, remember, then attach: a missing id or a wrong type throws here, with the
    // description string as the message.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // Further clicks on any debounced view are ignored until the main thread has handled this one,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_url, "field 'tvSelectUrl' and method 'onViewClicked'");
    target.tvSelectUrl = Utils.castView(view, R.id.tv_select_url, "field 'tvSelectUrl'", TextView.class);
    tvSelectUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four views bound without listeners. This class keeps no reference to them beyond the
    // activity's fields.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.etWaitUrl = Utils.findRequiredViewAsType(source, R.id.et_wait_url, "field 'etWaitUrl'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save and connect both route through onViewClicked. Each listener passes its own view, so the
    // handler tells them apart by id.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_connect, "field 'btConnect' and method 'onViewClicked'");
    target.btConnect = Utils.castView(view, R.id.bt_connect, "field 'btConnect'", Button.class);
    btConnectView = view;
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
    SetUrlActivity target = this.target;
    // Throws on a repeat call, since the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this binding filled on the activity.
    target.ivClear = null;
    target.tvSelectUrl = null;
    target.tvTips = null;
    target.tvWait = null;
    target.etWaitUrl = null;
    target.tvStatus = null;
    target.ivBack = null;
    target.btSave = null;
    target.btConnect = null;

    // Detaches the five listeners so the views no longer reach the activity, then drops the
    // references.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSelectUrlView.setOnClickListener(null);
    tvSelectUrlView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btConnectView.setOnClickListener(null);
    btConnectView = null;
  }
}
