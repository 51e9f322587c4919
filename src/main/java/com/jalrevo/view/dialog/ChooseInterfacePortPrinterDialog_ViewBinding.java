/*
 * Finds each view the dialog uses, stores it in the dialog's package-level fields and gives the
 * click sources debounced listeners that all forward to onViewClicked; unbind reverses all of
 * this. The single-argument constructor binds against the dialog window's decor view, so
 * setContentView must already have run, which onCreate does before ButterKnife.bind. The click
 * sources are kept in fields of their own so unbind can remove their listeners after the dialog's
 * fields are cleared.
 */
package com.jalrevo.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ChooseInterfacePortPrinterDialog_ViewBinding implements Unbinder {
  private ChooseInterfacePortPrinterDialog target;

  private View bt_disconnectView;
  private View bt_printView;
  private View bt_connectView;
  private View ll_printMachineTypeView;

  public ChooseInterfacePortPrinterDialog_ViewBinding(
      ChooseInterfacePortPrinterDialog target) {
    // Binding searches the window's decor view, so it finds views only if the dialog's content
    // view is already set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseInterfacePortPrinterDialog_ViewBinding(
      final ChooseInterfacePortPrinterDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout, so the layout has to contain every id bound here.
    target.rb_58 = Utils.findRequiredViewAsType(source, R.id.rb_58, "field 'rb_58'", RadioButton.class);
    target.rb_76 = Utils.findRequiredViewAsType(source, R.id.rb_76, "field 'rb_76'", RadioButton.class);
    target.rb_80 = Utils.findRequiredViewAsType(source, R.id.rb_80, "field 'rb_80'", RadioButton.class);
    target.rb_110 = Utils.findRequiredViewAsType(source, R.id.rb_110, "field 'rb_110'", RadioButton.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    // bt_disconnect is both a field and a click source, so it is found once, then cast for the
    // field, and the raw view is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.bt_disconnect, "field 'bt_disconnect' and method 'onViewClicked'");
    target.bt_disconnect = Utils.castView(view, R.id.bt_disconnect, "field 'bt_disconnect'", Button.class);
    bt_disconnectView = view;
    // DebouncingOnClickListener ignores clicks that come before the previous one has been handed
    // off, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'bt_print' and method 'onViewClicked'");
    target.bt_print = Utils.castView(view, R.id.bt_print, "field 'bt_print'", Button.class);
    bt_printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.availableEquipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.availableEquipmentRecyclerView, "field 'availableEquipmentRecyclerView'", RecyclerView.class);
    target.tv_print_machine_type = Utils.findRequiredViewAsType(source, R.id.tv_print_machine_type, "field 'tv_print_machine_type'", TextView.class);
    // bt_connect and ll_printMachineType only receive clicks and have no field on the dialog, so
    // only these local View fields hold them.
    view = Utils.findRequiredView(source, R.id.bt_connect, "method 'onViewClicked'");
    bt_connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_printMachineType, "method 'onViewClicked'");
    ll_printMachineTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseInterfacePortPrinterDialog target = this.target;
    // Calling unbind a second time throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_58 = null;
    target.rb_76 = null;
    target.rb_80 = null;
    target.rb_110 = null;
    target.rg_group = null;
    target.bt_disconnect = null;
    target.bt_print = null;
    target.availableEquipmentRecyclerView = null;
    target.tv_print_machine_type = null;

    // Clearing the listeners drops the references the views hold to the dialog through these
    // anonymous listeners.
    bt_disconnectView.setOnClickListener(null);
    bt_disconnectView = null;
    bt_printView.setOnClickListener(null);
    bt_printView = null;
    bt_connectView.setOnClickListener(null);
    bt_connectView = null;
    ll_printMachineTypeView.setOnClickListener(null);
    ll_printMachineTypeView = null;
  }
}
