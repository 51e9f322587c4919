/*
 * Binds SelectClientViewHolder's check box, six text fields and detail image to the views under
 * source, and unbind nulls them all. Every lookup is required, so the row layout must contain all
 * eight ids with matching view types, or construction throws IllegalStateException.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills SelectClientViewHolder's 8 view fields by id, and clears them in
 * unbind.
 */
public class SelectClientViewHolder_ViewBinding implements Unbinder {
  private SelectClientViewHolder target;

  @UiThread
  public SelectClientViewHolder_ViewBinding(SelectClientViewHolder target, View source) {
    this.target = target;

    // The id is R.id.checkBox with a capital B, which is distinct from the R.id.checkbox used by
    // other holders in this package.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.customerNameTextView, "field 'customerNameTextView'", TextView.class);
    target.contactsTextView = Utils.findRequiredViewAsType(source, R.id.contactsTextView, "field 'contactsTextView'", TextView.class);
    target.addrTextView = Utils.findRequiredViewAsType(source, R.id.addrTextView, "field 'addrTextView'", TextView.class);
    target.memoTextView = Utils.findRequiredViewAsType(source, R.id.memoTextView, "field 'memoTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    // detailImageView is the only view here that is neither text nor check box, and it must
    // resolve to an ImageView.
    target.detailImageView = Utils.findRequiredViewAsType(source, R.id.detailImageView, "field 'detailImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind is one-shot: the first call nulls target, so a repeat reaches the throw below. Each
    // field is then cleared so the holder stops referencing the views.
    SelectClientViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.customerNameTextView = null;
    target.contactsTextView = null;
    target.addrTextView = null;
    target.memoTextView = null;
    target.phoneTextView = null;
    target.statusTextView = null;
    target.detailImageView = null;
  }
}
