/*
 * Fills a FunctionTypesAdapter row holder's title and grid fields from its inflated view, and
 * unbind later clears them.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class FunctionTypesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionTypesAdapter.ViewHolder target;

  public FunctionTypesAdapter$ViewHolder_ViewBinding(FunctionTypesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view has another type, so the row layout
    // must hold both views.
    target.typeNameTextView = Utils.findRequiredViewAsType(source, R.id.typeNameTextView, "field 'typeNameTextView'", TextView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerView, "field 'contentRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FunctionTypesAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeNameTextView = null;
    target.contentRecyclerView = null;
  }
}
