/*
 * Binds the seven view fields of a BlueToothActivity to the views with matching ids and clears
 * them again. Construction looks up each id under a root view and casts it to the field's type.
 * unbind drops the activity reference first and then nulls every field, so a second unbind call
 * finds no target and throws.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class BlueToothActivity_ViewBinding implements Unbinder {
  private BlueToothActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the whole content tree is
   * searched.
   */
  public BlueToothActivity_ViewBinding(BlueToothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlueToothActivity_ViewBinding(BlueToothActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, raises an error that names
    // the field given in the quoted label.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.cbBlueTooth = Utils.findRequiredViewAsType(source, R.id.cb_blue_tooth, "field 'cbBlueTooth'", CheckBox.class);
    target.tvHasSelect = Utils.findRequiredViewAsType(source, R.id.tv_has_select, "field 'tvHasSelect'", TextView.class);
    target.rvBlueTooth = Utils.findRequiredViewAsType(source, R.id.rv_blue_tooth, "field 'rvBlueTooth'", ListView.class);
  }

  @Override
  public void unbind() {
    BlueToothActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.cbBlueTooth = null;
    target.tvHasSelect = null;
    target.rvBlueTooth = null;
  }
}
