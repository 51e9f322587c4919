/*
 * Binds SelectProductCategoryLeftViewHolder's name text and two plain views to the views under
 * source, and unbind releases them.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills SelectProductCategoryLeftViewHolder's 3 view fields by id, and clears
 * them in unbind.
 */
public class SelectProductCategoryLeftViewHolder_ViewBinding implements Unbinder {
  private SelectProductCategoryLeftViewHolder target;

  @UiThread
  public SelectProductCategoryLeftViewHolder_ViewBinding(SelectProductCategoryLeftViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // viewLeft and viewLine are fetched as plain View without a type check; only tvName must be a
    // TextView.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind finds target null and throws. The first call nulls the binding's reference
    // and then the three fields, so the holder no longer keeps the row's views.
    SelectProductCategoryLeftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.viewLeft = null;
    target.viewLine = null;
  }
}
