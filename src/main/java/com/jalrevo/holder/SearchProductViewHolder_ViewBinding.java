/*
 * Binds and unbinds the five views of a SearchProductViewHolder. The constructor finds each id in
 * the item view with a type check, and unbind nulls every field after marking itself spent, so a
 * second call fails.
 */
package com.jalrevo.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SearchProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check there depends on this.
   */
  private SearchProductViewHolder target;

  @UiThread
  public SearchProductViewHolder_ViewBinding(SearchProductViewHolder target, View source) {
    this.target = target;

    // Both image ids must hold ImageViews and the three text ids TextViews; otherwise
    // IllegalStateException names the failing field.
    target.productPicImageView = Utils.findRequiredViewAsType(source, R.id.productPicImageView, "field 'productPicImageView'", ImageView.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
    target.barcodeTextView = Utils.findRequiredViewAsType(source, R.id.barcodeTextView, "field 'barcodeTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.addImageView = Utils.findRequiredViewAsType(source, R.id.addImageView, "field 'addImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchProductViewHolder target = this.target;
    // Thrown on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references held by the holder.
    target.productPicImageView = null;
    target.productNameTextView = null;
    target.barcodeTextView = null;
    target.totalTextView = null;
    target.addImageView = null;
  }
}
