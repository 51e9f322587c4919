/*
 * Fills the four TextView fields of NotExamineAdapter.ViewHolder from a row view by id and clears
 * them again in unbind. findRequiredViewAsType fails with the quoted field name in its message
 * when a view is missing or has the wrong type.
 */
package com.jalrevo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NotExamineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotExamineAdapter.ViewHolder target;

  public NotExamineAdapter$ViewHolder_ViewBinding(NotExamineAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.amtTextView = Utils.findRequiredViewAsType(source, R.id.amtTextView, "field 'amtTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.orderNumberTextView, "field 'orderNumberTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NotExamineAdapter.ViewHolder target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.amtTextView = null;
    target.nameTextView = null;
    target.orderNumberTextView = null;
  }
}
