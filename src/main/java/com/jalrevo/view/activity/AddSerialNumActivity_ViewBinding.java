/*
 * Connects an AddSerialNumActivity to its layout by finding each required view by id and casting
 * it into the activity's fields. Clicks on the save text and the back image go to onViewClicked.
 * The two clicked views are kept so unbind can remove their listeners and null all eight fields it
 * filled.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AddSerialNumActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released, and a second unbind
   * throws.
   */
  private AddSerialNumActivity target;

  /**
   * Kept only so unbind can detach the listener; backView serves the same role.
   */
  private View saveView;

  private View backView;

  public AddSerialNumActivity_ViewBinding(AddSerialNumActivity target) {
    // Uses the decor view, so setContentView must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public AddSerialNumActivity_ViewBinding(final AddSerialNumActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The save control is bound as a TextView; the activity's handler matches it by the id
    // R.id.tv_save.
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so
    // one tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_before = Utils.findRequiredViewAsType(source, R.id.edit_before, "field 'edit_before'", EditText.class);
    target.edit_middle = Utils.findRequiredViewAsType(source, R.id.edit_middle, "field 'edit_middle'", EditText.class);
    target.edit_serial_number = Utils.findRequiredViewAsType(source, R.id.edit_serial_number, "field 'edit_serial_number'", EditText.class);
    target.edit_quantity = Utils.findRequiredViewAsType(source, R.id.edit_quantity, "field 'edit_quantity'", EditText.class);
  }

  @Override
  public void unbind() {
    AddSerialNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.tv_right = null;
    target.tv_save = null;
    target.backImageView = null;
    target.edit_before = null;
    target.edit_middle = null;
    target.edit_serial_number = null;
    target.edit_quantity = null;

    // Removing the listeners releases the anonymous classes, which reference the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
