/*
 * Fills NewSelectClerkViewHolder's code, name and phone texts and its imageView2 image from the
 * given item view, then clears all four in unbind. No listeners are set, so unbind only nulls the
 * holder reference and the fields, and it throws on a repeat call.
 */
package com.jalrevo.retail.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills NewSelectClerkViewHolder's 4 view fields by id, and clears them in
 * unbind.
 */
public class NewSelectClerkViewHolder_ViewBinding implements Unbinder {
  private NewSelectClerkViewHolder target;

  @UiThread
  public NewSelectClerkViewHolder_ViewBinding(NewSelectClerkViewHolder target, View source) {
    this.target = target;

    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.codeTextView, "field 'codeTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
    // Looked up as ImageView; a view of another type under this id makes castView throw
    // IllegalStateException.
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held in a local so the field can be nulled before the holder's fields are cleared.
    NewSelectClerkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTextView = null;
    target.nameTextView = null;
    target.phoneTextView = null;
    target.imageView2 = null;
  }
}
