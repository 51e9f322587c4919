/*
 * Binds the views of a ChooseNetworkPortPrinterDialog layout to the dialog's fields and sends
 * clicks on four views to the dialog's onViewClicked. The constructor looks up each view by id
 * under a source view, and each lookup throws if the view is missing or has the wrong type. The
 * clicked views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind nulls the dialog's fields and removes those listeners, and it can run
 * only once per binding.
 */
package com.jalrevo.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * @description 连接网络端口打印机dialog
 */
public class ChooseNetworkPortPrinterDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ChooseNetworkPortPrinterDialog target;

  /**
   * Views that carry click listeners, kept so unbind can remove them. bt_connect, bt_print and
   * ll_printMachineType have no field on the dialog, so these are the only references to them.
   */
  private View btDisconnectView;
  private View btConnectView;
  private View btPrintView;
  private View llPrintMachineTypeView;

  public ChooseNetworkPortPrinterDialog_ViewBinding(
      ChooseNetworkPortPrinterDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content view must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseNetworkPortPrinterDialog_ViewBinding(final ChooseNetworkPortPrinterDialog target,
      View source) {
    this.target = target;

    View view;
    target.rb_58 = Utils.findRequiredViewAsType(source, R.id.rb_58, "field 'rb_58'",
        RadioButton.class);
    target.rb_76 = Utils.findRequiredViewAsType(source, R.id.rb_76, "field 'rb_76'",
        RadioButton.class);
    target.rb_80 = Utils.findRequiredViewAsType(source, R.id.rb_80, "field 'rb_80'",
        RadioButton.class);
    target.rb_110 = Utils.findRequiredViewAsType(source, R.id.rb_110, "field 'rb_110'",
        RadioButton.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'",
        RadioGroup.class);
    target.tv_IP = Utils.findRequiredViewAsType(source, R.id.tv_IP, "field 'tv_IP'",
        EditText.class);
    target.tv_port = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'tv_port'",
        EditText.class);
    // bt_disconnect is both stored in a field and given a listener, so it is found once as a plain
    // View and then cast to Button.
    view = Utils.findRequiredView(source, R.id.bt_disconnect,
        "field 'bt_disconnect' and method 'onViewClicked'");
    target.bt_disconnect = Utils.castView(view, R.id.bt_disconnect, "field 'bt_disconnect'",
        Button.class);
    btDisconnectView = view;
    // All four listeners pass the clicked view itself, so the dialog's onViewClicked has to tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.availableEquipmentRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.availableEquipmentRecyclerView, "field 'availableEquipmentRecyclerView'",
        RecyclerView.class);
    target.tv_print_machine_type = Utils.findRequiredViewAsType(source, R.id.tv_print_machine_type,
        "field 'tv_print_machine_type'", TextView.class);
    target.connect_status = Utils
        .findRequiredViewAsType(source, R.id.connect_status, "field 'connect_status'",
            TextView.class);
    target.tv_ip_status = Utils
        .findRequiredViewAsType(source, R.id.tv_ip_status, "field 'tv_ip_status'", TextView.class);
    target.tv_port_status = Utils
        .findRequiredViewAsType(source, R.id.tv_port_status, "field 'tv_port_status'",
            TextView.class);
    // Only a listener is bound here; the dialog keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.bt_connect, "method 'onViewClicked'");
    btConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "method 'onViewClicked'");
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_printMachineType, "method 'onViewClicked'");
    llPrintMachineTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseNetworkPortPrinterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a repeated call hits the guard above instead of
    // touching nulled fields.
    this.target = null;

    target.rb_58 = null;
    target.rb_76 = null;
    target.rb_80 = null;
    target.rb_110 = null;
    target.rg_group = null;
    target.tv_IP = null;
    target.tv_port = null;
    target.bt_disconnect = null;
    target.availableEquipmentRecyclerView = null;
    target.tv_print_machine_type = null;
    target.connect_status = null;
    target.tv_ip_status = null;
    target.tv_port_status = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // listener classes after unbinding.
    btDisconnectView.setOnClickListener(null);
    btDisconnectView = null;
    btConnectView.setOnClickListener(null);
    btConnectView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    llPrintMachineTypeView.setOnClickListener(null);
    llPrintMachineTypeView = null;
  }
}
