/*
 * Binds BluetoothConnectDialog's four view fields from its layout and routes clicks on the connect
 * button to onViewClicked. unbind clears those fields and the listener, and throws if called
 * twice.
 */
package com.jalrevo.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.ChrysanthemumView;

public class BluetoothConnectDialog_ViewBinding implements Unbinder {
  private BluetoothConnectDialog target;

  /**
   * Kept so unbind can remove the click listener from the connect button.
   */
  private View view7f08002a;

  public BluetoothConnectDialog_ViewBinding(BluetoothConnectDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothConnectDialog_ViewBinding(final BluetoothConnectDialog target, View source) {
    this.target = target;

    target.bluetoothOpenCheck = Utils.findRequiredViewAsType(source, R.id.bluetoothOpenCheck, "field 'bluetoothOpenCheck'", CheckBox.class);
    target.choisenTextView = Utils.findRequiredViewAsType(source, R.id.choisenTextView, "field 'choisenTextView'", TextView.class);
    target.cvChrysanthemum = Utils.findRequiredViewAsType(source, R.id.cv_chrysanthemum, "field 'cvChrysanthemum'", ChrysanthemumView.class);
    target.availableEquipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.availableEquipmentRecyclerView, "field 'availableEquipmentRecyclerView'", RecyclerView.class);
    // The connect button has no field on the dialog. It is looked up only to attach the debounced
    // listener that forwards clicks.
    View view = Utils.findRequiredView(source, R.id.bt_connect, "method 'onViewClicked'");
    view7f08002a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothConnectDialog target = this.target;
    // A null target means unbind already ran, so a second call fails rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bluetoothOpenCheck = null;
    target.choisenTextView = null;
    target.cvChrysanthemum = null;
    target.availableEquipmentRecyclerView = null;

    view7f08002a.setOnClickListener(null);
    view7f08002a = null;
  }
}
