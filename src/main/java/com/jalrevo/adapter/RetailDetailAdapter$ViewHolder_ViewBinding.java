/*
 * Wires the five view fields of a RetailDetailAdapter.ViewHolder to the views found under a row's
 * root view, and nulls them again on unbind. The constructor fills the fields; unbind then clears
 * them. A second call to unbind throws.
 */
package com.jalrevo.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RetailDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RetailDetailAdapter.ViewHolder target;

  @UiThread
  public RetailDetailAdapter$ViewHolder_ViewBinding(RetailDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view is not of the requested type, so the layout must contain all five ids.
    target.picImageView = Utils.findRequiredViewAsType(source, R.id.picImageView, "field 'picImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.tmTextView = Utils.findRequiredViewAsType(source, R.id.tmTextView, "field 'tmTextView'", TextView.class);
    target.numTextView = Utils.findRequiredViewAsType(source, R.id.numTextView, "field 'numTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RetailDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.picImageView = null;
    target.nameTextView = null;
    target.tmTextView = null;
    target.numTextView = null;
    target.totalTextView = null;
  }
}
