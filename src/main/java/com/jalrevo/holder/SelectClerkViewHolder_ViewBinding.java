/*
 * Binds SelectClerkViewHolder's image and three text fields to the views under source, and unbind
 * drops them again so the holder no longer keeps the row's views.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills SelectClerkViewHolder's 4 view fields by id, and clears them in
 * unbind.
 */
public class SelectClerkViewHolder_ViewBinding implements Unbinder {
  private SelectClerkViewHolder target;

  @UiThread
  public SelectClerkViewHolder_ViewBinding(SelectClerkViewHolder target, View source) {
    this.target = target;

    // imageView2 must be an ImageView and the other three must be TextViews; any missing id or
    // wrong type makes the constructor throw IllegalStateException quoting the field.
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.codeTextView, "field 'codeTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable for the field clearing after this.target is
    // nulled.
    SelectClerkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView2 = null;
    target.nameTextView = null;
    target.codeTextView = null;
    target.phoneTextView = null;
  }
}
