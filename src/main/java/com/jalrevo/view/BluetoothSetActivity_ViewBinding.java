/*
 * Looks up the Bluetooth settings screen's views and stores each one in a field of the activity,
 * wires the back button to its click handler, and undoes all of it on unbind. The one-argument
 * constructor uses the window's decor view as the root for the lookups and passes it to the
 * two-argument one, which does the work. Each lookup throws if the id is missing or the view has
 * the wrong type. unbind clears the fields and the listener, and can succeed only once.
 */
package com.jalrevo.view;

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

public class BluetoothSetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private BluetoothSetActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View backImageView;

  public BluetoothSetActivity_ViewBinding(BluetoothSetActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothSetActivity_ViewBinding(final BluetoothSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.choisenTextView = Utils.findRequiredViewAsType(source, R.id.choisenTextView, "field 'choisenTextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.bluetoothOpenCheck = Utils.findRequiredViewAsType(source, R.id.bluetoothOpenCheck, "field 'bluetoothOpenCheck'", CheckBox.class);
    target.connectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.connectedRecyclerView, "field 'connectedRecyclerView'", RecyclerView.class);
    target.pairedRecyclerView = Utils.findRequiredViewAsType(source, R.id.pairedRecyclerView, "field 'pairedRecyclerView'", RecyclerView.class);
    target.availableEquipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.availableEquipmentRecyclerView, "field 'availableEquipmentRecyclerView'", RecyclerView.class);
    target.cvChrysanthemum = Utils.findRequiredViewAsType(source, R.id.cv_chrysanthemum, "field 'cvChrysanthemum'", ChrysanthemumView.class);
    target.rb_58 = Utils.findRequiredViewAsType(source, R.id.rb_58, "field 'rb_58'", RadioButton.class);
    target.rb_76 = Utils.findRequiredViewAsType(source, R.id.rb_76, "field 'rb_76'", RadioButton.class);
    target.rb_80 = Utils.findRequiredViewAsType(source, R.id.rb_80, "field 'rb_80'", RadioButton.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    // Only the back button gets a listener, and the view is stored so unbind can remove it again.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageView = view;
    // The debouncing listener ignores repeat clicks that arrive right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothSetActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above fires on any later call.
    this.target = null;

    target.titleTextView = null;
    target.choisenTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.bluetoothOpenCheck = null;
    target.connectedRecyclerView = null;
    target.pairedRecyclerView = null;
    target.availableEquipmentRecyclerView = null;
    target.cvChrysanthemum = null;
    target.rb_58 = null;
    target.rb_76 = null;
    target.rb_80 = null;
    target.rg_group = null;

    // Removing the listener drops the anonymous class's hold on the target activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
