/*
 * Fills the image field and five text fields of NotExamineDetailAdapter.ViewHolder from a row view
 * by id, and clears them again in unbind. A missing or mistyped view makes the constructor throw,
 * with the quoted field name in the message. unbind may run only once: after it target is null,
 * and a second call throws IllegalStateException.
 */
package com.jalrevo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NotExamineDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotExamineDetailAdapter.ViewHolder target;

  public NotExamineDetailAdapter$ViewHolder_ViewBinding(NotExamineDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.picImageView = Utils.findRequiredViewAsType(source, R.id.picImageView, "field 'picImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.tmTextView = Utils.findRequiredViewAsType(source, R.id.tmTextView, "field 'tmTextView'", TextView.class);
    target.numTextView = Utils.findRequiredViewAsType(source, R.id.numTextView, "field 'numTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NotExamineDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the holder is released and any later unbind is rejected.
    this.target = null;

    target.picImageView = null;
    target.nameTextView = null;
    target.tmTextView = null;
    target.numTextView = null;
    target.totalTextView = null;
    target.priceTextView = null;
  }
}
