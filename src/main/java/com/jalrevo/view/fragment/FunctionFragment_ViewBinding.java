/*
 * Connects FunctionFragment's five view fields to views found by id in its inflated layout and
 * clears them again on unbind. A missing id or a view of another type throws while binding, and
 * calling unbind twice throws IllegalStateException.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class FunctionFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a second unbind.
   */
  private FunctionFragment target;

  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.functionRecyclerView = Utils.findRequiredViewAsType(source, R.id.functionRecyclerView, "field 'functionRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners are attached by this binder, so unbinding only nulls the fragment's fields.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.functionRecyclerView = null;
  }
}
