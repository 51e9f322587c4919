/*
 * Fills ProductColorViewHolder.gv_color from the gv_color view and clears it on unbind. The lookup
 * throws if the view is absent or not a GridView. Unbinding more than once is rejected.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ProductColorViewHolder_ViewBinding implements Unbinder {
  private ProductColorViewHolder target;

  public ProductColorViewHolder_ViewBinding(ProductColorViewHolder target, View source) {
    this.target = target;

    // Required lookup: ButterKnife throws an IllegalStateException naming the field rather than
    // leaving it null.
    target.gv_color = Utils.findRequiredViewAsType(source, R.id.gv_color, "field 'gv_color'", GridView.class);
  }

  @Override
  public void unbind() {
    ProductColorViewHolder target = this.target;
    // The null check relies on unbind() having cleared target on its first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_color = null;
  }
}
