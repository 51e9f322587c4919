/*
 * Wires TipsDialog's views with ButterKnife. It finds tipsTextView and both buttons in the given
 * root and routes both button clicks to onViewClicked through debouncing listeners; unbind undoes
 * all of it.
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

public class TipsDialog_ViewBinding implements Unbinder {
  private TipsDialog target;

  private View cancelButtonView;

  private View sureButtonView;

  @UiThread
  public TipsDialog_ViewBinding(TipsDialog target) {
    // With no explicit root, views are searched in the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsDialog_ViewBinding(final TipsDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout, naming the field or method
    // in the message.
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tipsTextView, "field 'tipsTextView'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsDialog target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTextView = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
