/*
 * Connects the five views of a RetailBillsDetailViewHolder to the item view on construction and
 * clears them in unbind, which may be called only once.
 */
package com.jalrevo.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RetailBillsDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are gone.
   */
  private RetailBillsDetailViewHolder target;

  @UiThread
  public RetailBillsDetailViewHolder_ViewBinding(RetailBillsDetailViewHolder target, View source) {
    this.target = target;

    // The view at picImageView must be an ImageView and the other four TextViews, or the lookup
    // throws IllegalStateException naming the field.
    target.picImageView = Utils.findRequiredViewAsType(source, R.id.picImageView, "field 'picImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.tmTextView = Utils.findRequiredViewAsType(source, R.id.tmTextView, "field 'tmTextView'", TextView.class);
    target.numTextView = Utils.findRequiredViewAsType(source, R.id.numTextView, "field 'numTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RetailBillsDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call always fails the check above.
    this.target = null;

    // After this, any code that touches these fields gets a NullPointerException.
    target.picImageView = null;
    target.nameTextView = null;
    target.tmTextView = null;
    target.numTextView = null;
    target.totalTextView = null;
  }
}
