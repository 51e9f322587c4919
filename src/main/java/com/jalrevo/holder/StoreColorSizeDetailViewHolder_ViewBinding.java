/*
 * Binds StoreColorSizeDetailViewHolder's four code and count text fields plus a divider to views
 * under source. unbind clears them so the holder stops referencing the row.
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
 * ButterKnife binding: fills StoreColorSizeDetailViewHolder's 5 view fields by id, and clears them
 * in unbind.
 */
public class StoreColorSizeDetailViewHolder_ViewBinding implements Unbinder {
  private StoreColorSizeDetailViewHolder target;

  @UiThread
  public StoreColorSizeDetailViewHolder_ViewBinding(StoreColorSizeDetailViewHolder target, View source) {
    this.target = target;

    target.tvCsCode = Utils.findRequiredViewAsType(source, R.id.tv_cs_code, "field 'tvCsCode'", TextView.class);
    target.tvColorCode = Utils.findRequiredViewAsType(source, R.id.tv_color_code, "field 'tvColorCode'", TextView.class);
    target.tvSizeCode = Utils.findRequiredViewAsType(source, R.id.tv_size_code, "field 'tvSizeCode'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // viewLine is accepted as any View; the four fields above must be TextViews, or construction
    // throws IllegalStateException quoting the field.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind may run only once: a second call finds target null and throws. The first call nulls
    // this.target, then each field.
    StoreColorSizeDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCsCode = null;
    target.tvColorCode = null;
    target.tvSizeCode = null;
    target.tvCount = null;
    target.viewLine = null;
  }
}
