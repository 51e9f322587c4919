/*
 * Binds the five view fields of QueryProductsAdapter.ViewHolder from an inflated row and clears
 * them again. The constructor looks up each view by id with Utils.findRequiredViewAsType, which
 * fails with the quoted field name when a view is missing or has another type.
 */
package com.jalrevo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class QueryProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QueryProductsAdapter.ViewHolder target;

  public QueryProductsAdapter$ViewHolder_ViewBinding(QueryProductsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.productPicImageView = Utils.findRequiredViewAsType(source, R.id.productPicImageView, "field 'productPicImageView'", ImageView.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
    target.barcodeTextView = Utils.findRequiredViewAsType(source, R.id.barcodeTextView, "field 'barcodeTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.addImageView = Utils.findRequiredViewAsType(source, R.id.addImageView, "field 'addImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    QueryProductsAdapter.ViewHolder target = this.target;
    // A second unbind call is rejected, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so later calls hit the check above.
    this.target = null;

    target.productPicImageView = null;
    target.productNameTextView = null;
    target.barcodeTextView = null;
    target.totalTextView = null;
    target.addImageView = null;
  }
}
