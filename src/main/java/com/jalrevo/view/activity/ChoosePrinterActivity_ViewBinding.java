/*
 * Connects ChoosePrinterActivity's view fields to its layout and removes the connection later. The
 * constructor finds six views by id under a root view and routes clicks on the back arrow and the
 * add button to the activity's onViewClicked. unbind nulls those fields, detaches both listeners
 * and may run only once.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ChoosePrinterActivity_ViewBinding implements Unbinder {
  private ChoosePrinterActivity target;

  private View viewBackImage;
  private View viewBtAddPrint;

  public ChoosePrinterActivity_ViewBinding(ChoosePrinterActivity target) {
    // The decor view covers the whole window, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePrinterActivity_ViewBinding(final ChoosePrinterActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws IllegalStateException here, naming the field, rather
    // than leaving a null field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_print_list = Utils.findRequiredViewAsType(source, R.id.rv_print_list, "field 'rv_print_list'", RecyclerView.class);
    // The add button's view is kept in viewBtAddPrint so unbind can remove its listener after the
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.bt_add_print, "field 'bt_add_print' and method 'onViewClicked'");
    target.bt_add_print = Utils.castView(view, R.id.bt_add_print, "field 'bt_add_print'", Button.class);
    viewBtAddPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePrinterActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.backImageView = null;
    target.rv_print_list = null;
    target.bt_add_print = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewBackImage.setOnClickListener(null);
    viewBackImage = null;
    viewBtAddPrint.setOnClickListener(null);
    viewBtAddPrint = null;
  }
}
