/*
 * Connects the Bluetooth settings screen's fields to views in its layout, sends four clickable
 * views to the screen's single click handler, and undoes all of it on unbind. The constructor
 * finds each view by id under the source view and casts it to the field's declared type. If a view
 * is missing or has the wrong type, the constructor fails at once, and the quoted description
 * names the field. The four click views are kept in fields so unbind can detach their listeners,
 * and unbind may be called only once.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.ChrysanthemumView;

public class BluetoothSetActivityV2_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private BluetoothSetActivityV2 target;

  /**
   * Kept only so unbind can remove the listener, because unbind nulls the screen's own field for
   * this view first.
   */
  private View backImageViewClickView;

  private View btConnectClickView;

  private View btPrintClickView;

  private View printMachineTypeClickView;

  /**
   * Uses the window's decor view as the root, so ids are searched in the whole activity window;
   * the activity's content view must already be set.
   */
  public BluetoothSetActivityV2_ViewBinding(BluetoothSetActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothSetActivityV2_ViewBinding(final BluetoothSetActivityV2 target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // Found as a plain View first so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClickView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four bound clicks call the same handler with the tapped view, so onViewClicked must
        // tell the sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rb_58 = Utils.findRequiredViewAsType(source, R.id.rb_58, "field 'rb_58'", RadioButton.class);
    target.rb_76 = Utils.findRequiredViewAsType(source, R.id.rb_76, "field 'rb_76'", RadioButton.class);
    target.rb_80 = Utils.findRequiredViewAsType(source, R.id.rb_80, "field 'rb_80'", RadioButton.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.bluetoothOpenCheck = Utils.findRequiredViewAsType(source, R.id.bluetoothOpenCheck, "field 'bluetoothOpenCheck'", CheckBox.class);
    target.choisenTextView = Utils.findRequiredViewAsType(source, R.id.choisenTextView, "field 'choisenTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_connect, "field 'btConnect' and method 'onViewClicked'");
    target.btConnect = Utils.castView(view, R.id.bt_connect, "field 'btConnect'", Button.class);
    btConnectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    btPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvChrysanthemum = Utils.findRequiredViewAsType(source, R.id.cv_chrysanthemum, "field 'cvChrysanthemum'", ChrysanthemumView.class);
    target.availableEquipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.availableEquipmentRecyclerView, "field 'availableEquipmentRecyclerView'", RecyclerView.class);
    target.tv_print_machine_type = Utils.findRequiredViewAsType(source, R.id.tv_print_machine_type, "field 'tv_print_machine_type'", TextView.class);
    // Only a listener is bound here and the screen gets no field for this view, so unbind only has
    // to clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_printMachineType, "method 'onViewClicked'");
    printMachineTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothSetActivityV2 target = this.target;
    // Unbind works only once: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    // Dropping the view references lets the screen object outlive its views without holding them.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.rb_58 = null;
    target.rb_76 = null;
    target.rb_80 = null;
    target.rg_group = null;
    target.textView16 = null;
    target.bluetoothOpenCheck = null;
    target.choisenTextView = null;
    target.btConnect = null;
    target.btPrint = null;
    target.cvChrysanthemum = null;
    target.availableEquipmentRecyclerView = null;
    target.tv_print_machine_type = null;

    // Each listener captures the target, so removing them stops clicks from reaching the screen
    // after unbind.
    backImageViewClickView.setOnClickListener(null);
    backImageViewClickView = null;
    btConnectClickView.setOnClickListener(null);
    btConnectClickView = null;
    btPrintClickView.setOnClickListener(null);
    btPrintClickView = null;
    printMachineTypeClickView.setOnClickListener(null);
    printMachineTypeClickView = null;
  }
}
