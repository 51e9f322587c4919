/*
 * Binds the RecyclerView of a ChooseRemotePrinterDialog layout to its rv_print_list field. The
 * lookup throws if the view is missing, and unbind clears the field.
 */
package com.jalrevo.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * @description  选择远程打印机 Dialog
 */
public class ChooseRemotePrinterDialog_ViewBinding implements Unbinder {
  private ChooseRemotePrinterDialog target;

  public ChooseRemotePrinterDialog_ViewBinding(ChooseRemotePrinterDialog target) {
    // Searches from the dialog window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseRemotePrinterDialog_ViewBinding(ChooseRemotePrinterDialog target, View source) {
    this.target = target;

    target.rv_print_list = Utils.findRequiredViewAsType(source, R.id.rv_print_list, "field 'rv_print_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseRemotePrinterDialog target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_print_list = null;
  }
}
