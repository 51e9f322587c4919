/*
 * ButterKnife view binding that ButterKnife.bind(this) in BlueToothActivityV1 uses. It assigns the
 * three title-bar TextViews to the activity's package-visible fields and routes clicks on
 * backImageView, bt_connect and bt_get_weight to onViewClicked. It keeps the clicked views so
 * unbind can detach their listeners and clear the activity's fields.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class BlueToothActivityV1_ViewBinding implements Unbinder {
  private BlueToothActivityV1 target;

  private View backImageViewView;

  private View btConnectView;

  private View btGetWeightView;

  public BlueToothActivityV1_ViewBinding(BlueToothActivityV1 target) {
    // Searches the whole window through its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BlueToothActivityV1_ViewBinding(final BlueToothActivityV1 target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so one quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_connect, "method 'onViewClicked'");
    btConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_get_weight, "method 'onViewClicked'");
    btGetWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlueToothActivityV1 target = this.target;
    // A second unbind fails fast because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;

    // Removing the listeners drops their references to the activity held through target.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    btConnectView.setOnClickListener(null);
    btConnectView = null;
    btGetWeightView.setOnClickListener(null);
    btGetWeightView = null;
  }
}
