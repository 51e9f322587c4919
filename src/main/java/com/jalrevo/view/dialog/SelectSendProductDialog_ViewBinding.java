/*
 * Connects the dialog's views and clicks for ButterKnife. The constructor looks up both
 * RecyclerViews and the three buttons, then routes each button click to onViewClicked through a
 * debouncing listener. It keeps the buttons so that unbind can detach their listeners. unbind
 * clears the dialog's fields and listeners and can run once; a second call throws.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SelectSendProductDialog_ViewBinding implements Unbinder {
  private SelectSendProductDialog target;

  private View btSureView;

  private View btCancelView;

  private View ivCloseView;

  @UiThread
  public SelectSendProductDialog_ViewBinding(SelectSendProductDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSendProductDialog_ViewBinding(final SelectSendProductDialog target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has the wrong type, naming the field
    // in the message.
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
    btSureView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  public void unbind() {
    SelectSendProductDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the rest makes any later unbind reach the exception above.
    this.target = null;

    target.rv_left = null;
    target.rv_right = null;

    btSureView.setOnClickListener(null);
    btSureView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
