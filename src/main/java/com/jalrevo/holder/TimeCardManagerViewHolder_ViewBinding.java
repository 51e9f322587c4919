/*
 * Binds TimeCardManagerViewHolder's text, image, nested RecyclerView and two plain views to the
 * views under source, and unbind releases all seven references.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills TimeCardManagerViewHolder's 7 view fields by id, and clears them in
 * unbind.
 */
public class TimeCardManagerViewHolder_ViewBinding implements Unbinder {
  private TimeCardManagerViewHolder target;

  @UiThread
  public TimeCardManagerViewHolder_ViewBinding(TimeCardManagerViewHolder target, View source) {
    this.target = target;

    target.tvProductBarcode = Utils.findRequiredViewAsType(source, R.id.tv_product_barcode, "field 'tvProductBarcode'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // tvStatus is requested as an ImageView, so the element with id tv_status must be an ImageView
    // or subclass, or construction throws IllegalStateException.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", ImageView.class);
    // view and viewLine are fetched as plain View with no type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // rvContent must be a support-library RecyclerView; this class only stores it and sets no
    // adapter or layout manager.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind is one-shot: the first call nulls target, so a repeat throws here.
    TimeCardManagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductBarcode = null;
    target.tvProductName = null;
    target.tvStatus = null;
    target.view = null;
    target.ivDelete = null;
    target.rvContent = null;
    target.viewLine = null;
  }
}
