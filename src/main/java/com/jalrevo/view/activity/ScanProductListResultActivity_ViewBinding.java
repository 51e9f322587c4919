/*
 * Binds ScanProductListResultActivity's seven view fields to the layout by id, and each lookup
 * throws with the field name if the view is missing or has the wrong type. No click listeners are
 * set here; the activity wires its back icon itself in initViews. unbind nulls the fields and can
 * only be called once.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ScanProductListResultActivity_ViewBinding implements Unbinder {
  private ScanProductListResultActivity target;

  public ScanProductListResultActivity_ViewBinding(ScanProductListResultActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanProductListResultActivity_ViewBinding(ScanProductListResultActivity target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanProductListResultActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.llRoot = null;
    target.rvProduct = null;
    target.llRootCheckBottom = null;
  }
}
