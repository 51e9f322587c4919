/*
 * Binds the activity's header views and category list to its fields by resource id, and clears
 * them again on unbind. With only the activity given, lookups search its window's decor view.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PeopleCategoryActivity_ViewBinding implements Unbinder {
  private PeopleCategoryActivity target;

  public PeopleCategoryActivity_ViewBinding(PeopleCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeopleCategoryActivity_ViewBinding(PeopleCategoryActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has a different
    // type, so a layout change fails here rather than later.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rvProductCategory = Utils.findRequiredViewAsType(source, R.id.rv_product_category, "field 'rvProductCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PeopleCategoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first so this binding no longer holds the activity.
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rvProductCategory = null;
  }
}
