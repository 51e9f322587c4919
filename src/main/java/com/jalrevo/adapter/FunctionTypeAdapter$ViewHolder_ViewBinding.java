/*
 * Fills a FunctionTypeAdapter row holder's title and grid fields from its inflated view, and
 * unbind later clears them.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class FunctionTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionTypeAdapter.ViewHolder target;

  public FunctionTypeAdapter$ViewHolder_ViewBinding(FunctionTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so the row
    // layout needs both views.
    target.typeNameTextView = Utils.findRequiredViewAsType(source, R.id.typeNameTextView, "field 'typeNameTextView'", TextView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerView, "field 'contentRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FunctionTypeAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeNameTextView = null;
    target.contentRecyclerView = null;
  }
}
