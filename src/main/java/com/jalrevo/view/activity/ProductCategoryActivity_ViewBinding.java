/*
 * Finds each view the activity declares by its id under a given root view and assigns it to the
 * matching field. A missing view or one of the wrong type fails with the quoted field name. unbind
 * later sets those fields back to null.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ProductCategoryActivity_ViewBinding implements Unbinder {
  private ProductCategoryActivity target;

  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target) {
    // Without an explicit root, the views are searched for in the activity window's whole decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rvProductCategory = Utils.findRequiredViewAsType(source, R.id.rv_product_category, "field 'rvProductCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductCategoryActivity target = this.target;
    // A second unbind throws here, because the first call nulls target before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rvProductCategory = null;
  }
}
