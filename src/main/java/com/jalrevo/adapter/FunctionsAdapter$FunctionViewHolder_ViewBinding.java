/*
 * Fills a FunctionsAdapter item holder's icon and name fields from the inflated item view, and
 * unbind later clears them.
 */
package com.jalrevo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class FunctionsAdapter$FunctionViewHolder_ViewBinding implements Unbinder {
  private FunctionsAdapter.FunctionViewHolder target;

  public FunctionsAdapter$FunctionViewHolder_ViewBinding(FunctionsAdapter.FunctionViewHolder target,
      View source) {
    this.target = target;

    // Both lookups fail when an id is missing or its view has a different type, so
    // item_home_function must contain both.
    target.functionImageView = Utils.findRequiredViewAsType(source, R.id.functionImageView, "field 'functionImageView'", ImageView.class);
    target.functionNameTextView = Utils.findRequiredViewAsType(source, R.id.functionNameTextView, "field 'functionNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FunctionsAdapter.FunctionViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionImageView = null;
    target.functionNameTextView = null;
  }
}
