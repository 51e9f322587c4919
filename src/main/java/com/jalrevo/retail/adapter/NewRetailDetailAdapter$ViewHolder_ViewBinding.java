/*
 * Connects NewRetailDetailAdapter.ViewHolder to its layout for ButterKnife. The constructor finds
 * five views by id inside source and assigns them to the holder's fields.
 * Utils.findRequiredViewAsType throws if a view is missing or of the wrong type. unbind sets those
 * fields back to null and may run only once.
 */
package com.jalrevo.retail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewRetailDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewRetailDetailAdapter.ViewHolder target;

  public NewRetailDetailAdapter$ViewHolder_ViewBinding(NewRetailDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the lookup fails.
    target.picImageView = Utils.findRequiredViewAsType(source, R.id.picImageView, "field 'picImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.tmTextView = Utils.findRequiredViewAsType(source, R.id.tmTextView, "field 'tmTextView'", TextView.class);
    target.numTextView = Utils.findRequiredViewAsType(source, R.id.numTextView, "field 'numTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NewRetailDetailAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picImageView = null;
    target.nameTextView = null;
    target.tmTextView = null;
    target.numTextView = null;
    target.totalTextView = null;
  }
}
