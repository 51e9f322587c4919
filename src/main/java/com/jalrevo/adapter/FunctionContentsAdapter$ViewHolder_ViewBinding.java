/*
 * Finds the row's icon, name and edit-badge views by id and stores them on the holder's fields.
 * unbind() sets those fields back to null, so the holder no longer holds the views.
 */
package com.jalrevo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class FunctionContentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionContentsAdapter.ViewHolder target;

  @UiThread
  public FunctionContentsAdapter$ViewHolder_ViewBinding(FunctionContentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming this field when the id is missing from the
    // row layout or the view has another class.
    target.functionImageView = Utils.findRequiredViewAsType(source, R.id.functionImageView, "field 'functionImageView'", ImageView.class);
    target.functionNameTextView = Utils.findRequiredViewAsType(source, R.id.functionNameTextView, "field 'functionNameTextView'", TextView.class);
    target.editImageView = Utils.findRequiredViewAsType(source, R.id.editImageView, "field 'editImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionContentsAdapter.ViewHolder target = this.target;
    // Calling unbind() twice throws here, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionImageView = null;
    target.functionNameTextView = null;
    target.editImageView = null;
  }
}
