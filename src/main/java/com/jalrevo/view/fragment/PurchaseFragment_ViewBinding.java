/*
 * Looks up five views in the given root by id and casts each into its PurchaseFragment field,
 * failing with the quoted field name if one is missing or of the wrong type; unbind sets all five
 * fields back to null.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  public PurchaseFragment_ViewBinding(PurchaseFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.functionRecyclerView = Utils.findRequiredViewAsType(source, R.id.functionRecyclerView, "field 'functionRecyclerView'", RecyclerView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseFragment target = this.target;
    // Clearing target first makes a second unbind throw, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.functionRecyclerView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
  }
}
