/*
 * Binds SelectClerkViewHolderV2's checkbox, image and text fields to views under source, and
 * releases them in unbind. It looks up the same imageView2, nameTextView, codeTextView and
 * phoneTextView ids as SelectClerkViewHolder_ViewBinding, plus checkbox and tv_default, so a
 * layout shared by both holders needs all of them for this variant.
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
 * ButterKnife binding: fills SelectClerkViewHolderV2's 6 view fields by id, and clears them in
 * unbind.
 */
public class SelectClerkViewHolderV2_ViewBinding implements Unbinder {
  private SelectClerkViewHolderV2 target;

  @UiThread
  public SelectClerkViewHolderV2_ViewBinding(SelectClerkViewHolderV2 target, View source) {
    this.target = target;

    // R.id.checkbox here is a different identifier from the R.id.checkBox that
    // SelectClientViewHolder_ViewBinding uses; renaming either layout id needs the matching lookup
    // changed.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.codeTextView, "field 'codeTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClerkViewHolderV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first makes any later unbind trip the null check above.
    this.target = null;

    target.checkbox = null;
    target.imageView2 = null;
    target.nameTextView = null;
    target.codeTextView = null;
    target.phoneTextView = null;
    target.tv_default = null;
  }
}
