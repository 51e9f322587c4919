/*
 * Sets PrinterViewHolder.printName from the tv_printer_name view and nulls it on unbind. The
 * lookup is required and typed, so a missing or non-TextView view makes construction throw.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PrinterViewHolder_ViewBinding implements Unbinder {
  private PrinterViewHolder target;

  public PrinterViewHolder_ViewBinding(PrinterViewHolder target, View source) {
    this.target = target;

    // The field name differs from the id, so both must be kept in step by hand.
    target.printName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'printName'", TextView.class);
  }

  @Override
  public void unbind() {
    PrinterViewHolder target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printName = null;
  }
}
