/*
 * Binds the single tv_shelfnumber TextView of ShelfNumberViewHolder and sets it back to null on
 * unbind.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ShelfNumberViewHolder_ViewBinding implements Unbinder {
  private ShelfNumberViewHolder target;

  @UiThread
  public ShelfNumberViewHolder_ViewBinding(ShelfNumberViewHolder target, View source) {
    this.target = target;

    target.tv_shelfnumber = Utils.findRequiredViewAsType(source, R.id.tv_shelfnumber, "field 'tv_shelfnumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfNumberViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it on
    // the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shelfnumber = null;
  }
}
