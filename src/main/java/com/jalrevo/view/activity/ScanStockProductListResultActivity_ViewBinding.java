/*
 * Binds the seven views of ScanStockProductListResultActivity into its fields by id and clears
 * them again in unbind; it sets no click listeners.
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

public class ScanStockProductListResultActivity_ViewBinding implements Unbinder {
  private ScanStockProductListResultActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must have run before this
   * constructor.
   */
  public ScanStockProductListResultActivity_ViewBinding(ScanStockProductListResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanStockProductListResultActivity_ViewBinding(ScanStockProductListResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; the quoted text only
    // names the field in that error.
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
    ScanStockProductListResultActivity target = this.target;
    // A second unbind on the same instance throws here, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no references to views once unbound.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.llRoot = null;
    target.rvProduct = null;
    target.llRootCheckBottom = null;
  }
}
