/*
 * Binds SelectPrinterActivity's annotated fields to views in its layout and routes clicks on the
 * back image and the connect and print buttons to onViewClicked. The constructor finds each
 * required view by id, casts it to the field's type, and keeps the three clickable views so unbind
 * can detach their listeners. unbind clears every bound field and can run only once.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SelectPrinterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SelectPrinterActivity target;

  /**
   * Kept only so unbind can remove the click listeners it attached.
   */
  private View backView;

  private View btConnectView;

  private View btPrintView;

  @UiThread
  public SelectPrinterActivity_ViewBinding(SelectPrinterActivity target) {
    // Searches from the window's decor view, so the content view must already be set when binding;
    // onCreate calls setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPrinterActivity_ViewBinding(final SelectPrinterActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // If the id is missing, findRequiredView fails with an error naming both the field and the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backView = view;
    // The debouncing listener swallows a click that follows too closely on another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    btConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are also needed by the activity during initViewSet and initRecycler, which
    // run after binding.
    target.cvChrysanthemum = Utils.findRequiredViewAsType(source, R.id.cv_chrysanthemum, "field 'cvChrysanthemum'", ChrysanthemumView.class);
    target.availableEquipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.availableEquipmentRecyclerView, "field 'availableEquipmentRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPrinterActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners drops the views' references to the activity, which every listener
    // here reaches through target.
    backView.setOnClickListener(null);
    backView = null;
    btConnectView.setOnClickListener(null);
    btConnectView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
  }
}
