/*
 * Wires a ChooseBluetoothPrinterDialog to its layout views: it fills fourteen view fields of the
 * dialog by id and routes taps on six views to the dialog's single onViewClicked method. The three
 * print type buttons are both fields and click sources, rb_58 to rb_110 and the two groups are
 * fields only, and bt_connect, bt_print and ll_printMachineType are click sources only. unbind
 * undoes all of it once, nulling the fields and removing the six listeners.
 */
package com.jalrevo.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.ChrysanthemumView;

public class ChooseBluetoothPrinterDialog_ViewBinding implements Unbinder {
  private ChooseBluetoothPrinterDialog target;

  private View rbTypeEscView;
  private View rbTypeTscView;
  private View rbTypeCpclView;
  private View btConnectView;
  private View btPrintView;
  private View llPrintMachineTypeView;

  /**
   * Looks views up under the dialog window's decor view, so the dialog's content must already be
   * set when this runs, or the first lookup throws.
   */
  public ChooseBluetoothPrinterDialog_ViewBinding(ChooseBluetoothPrinterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseBluetoothPrinterDialog_ViewBinding(final ChooseBluetoothPrinterDialog target,
                                                  View source) {
    this.target = target;

    // Reused for each view that needs a click listener, so the found view can be both cast into a
    // field and given the listener without a second lookup.
    View view;
    // Lookups run in this order and each throws IllegalStateException on a missing id, so a
    // failure part way leaves the earlier fields already assigned.
    target.bluetoothOpenCheck = Utils.findRequiredViewAsType(source, R.id.bluetoothOpenCheck, "field 'bluetoothOpenCheck'", CheckBox.class);
    target.choisenTextView = Utils.findRequiredViewAsType(source, R.id.choisenTextView, "field 'choisenTextView'", TextView.class);
    // These four radio buttons and both groups are bound as fields only, with no click handler
    // attached here.
    target.rb_58 = Utils.findRequiredViewAsType(source, R.id.rb_58, "field 'rb_58'", RadioButton.class);
    target.rb_76 = Utils.findRequiredViewAsType(source, R.id.rb_76, "field 'rb_76'", RadioButton.class);
    target.rb_80 = Utils.findRequiredViewAsType(source, R.id.rb_80, "field 'rb_80'", RadioButton.class);
    target.rb_110 = Utils.findRequiredViewAsType(source, R.id.rb_110, "field 'rb_110'", RadioButton.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.rg_print_type = Utils.findRequiredViewAsType(source, R.id.rg_print_type, "field 'rg_print_type'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_type_esc, "field 'rb_type_esc' and method 'onViewClicked'");
    target.rb_type_esc = Utils.castView(view, R.id.rb_type_esc, "field 'rb_type_esc'", RadioButton.class);
    rbTypeEscView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs a reset posted by the first click. Every handler passes the tapped view, so
    // onViewClicked can tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_tsc, "field 'rb_type_tsc' and method 'onViewClicked'");
    target.rb_type_tsc = Utils.castView(view, R.id.rb_type_tsc, "field 'rb_type_tsc'", RadioButton.class);
    rbTypeTscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_cpcl, "field 'rb_type_cpcl' and method 'onViewClicked'");
    target.rb_type_cpcl = Utils.castView(view, R.id.rb_type_cpcl, "field 'rb_type_cpcl'", RadioButton.class);
    rbTypeCpclView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvChrysanthemum = Utils.findRequiredViewAsType(source, R.id.cv_chrysanthemum, "field 'cvChrysanthemum'", ChrysanthemumView.class);
    target.availableEquipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.availableEquipmentRecyclerView, "field 'availableEquipmentRecyclerView'", RecyclerView.class);
    target.tv_print_machine_type = Utils.findRequiredViewAsType(source, R.id.tv_print_machine_type, "field 'tv_print_machine_type'", TextView.class);
    // No field is assigned for these three views; the saved references exist only so that unbind
    // can remove their listeners.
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
    ChooseBluetoothPrinterDialog target = this.target;
    // Clearing happens once; a second call throws rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the dialog stops holding its views. Listeners are then removed through
    // the saved references, which are the only handles kept for bt_connect, bt_print and
    // ll_printMachineType.
    target.bluetoothOpenCheck = null;
    target.choisenTextView = null;
    target.rb_58 = null;
    target.rb_76 = null;
    target.rb_80 = null;
    target.rb_110 = null;
    target.rg_group = null;
    target.rg_print_type = null;
    target.rb_type_esc = null;
    target.rb_type_tsc = null;
    target.rb_type_cpcl = null;
    target.cvChrysanthemum = null;
    target.availableEquipmentRecyclerView = null;
    target.tv_print_machine_type = null;

    rbTypeEscView.setOnClickListener(null);
    rbTypeEscView = null;
    rbTypeTscView.setOnClickListener(null);
    rbTypeTscView = null;
    rbTypeCpclView.setOnClickListener(null);
    rbTypeCpclView = null;
    btConnectView.setOnClickListener(null);
    btConnectView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    llPrintMachineTypeView.setOnClickListener(null);
    llPrintMachineTypeView = null;
  }
}
