/*
 * Finds the row's icon, name and edit-badge views by id and assigns them to the holder's fields.
 * unbind() later sets those fields to null so the holder no longer holds the views.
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

public class FunctionContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionContentAdapter.ViewHolder target;

  @UiThread
  public FunctionContentAdapter$ViewHolder_ViewBinding(FunctionContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming this field if the id is not in the row
    // layout or the view is not of the given class.
    target.functionImageView = Utils.findRequiredViewAsType(source, R.id.functionImageView, "field 'functionImageView'", ImageView.class);
    target.functionNameTextView = Utils.findRequiredViewAsType(source, R.id.functionNameTextView, "field 'functionNameTextView'", TextView.class);
    target.editImageView = Utils.findRequiredViewAsType(source, R.id.editImageView, "field 'editImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionContentAdapter.ViewHolder target = this.target;
    // A second unbind() call throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionImageView = null;
    target.functionNameTextView = null;
    target.editImageView = null;
  }
}
