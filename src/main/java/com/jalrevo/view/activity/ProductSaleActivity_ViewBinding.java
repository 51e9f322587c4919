/*
 * Connects ProductSaleActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by ID, casts it, and stores it in the activity. It also gives
 * the back image, tv_right and iv_search views listeners that forward to onViewClicked. unbind
 * reverses this: it nulls the activity's view fields and detaches the three listeners, so the
 * views stop calling into the activity.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ProductSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ProductSaleActivity target;

  /**
   * These views are kept so unbind can detach their listeners. iv_search has no field in the
   * activity, so only this holder reaches it.
   */
  private View backImageViewView;
  private View tvRightView;
  private View ivSearchView;

  @UiThread
  public ProductSaleActivity_ViewBinding(ProductSaleActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity must already have
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSaleActivity_ViewBinding(final ProductSaleActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the ID is missing or the view has another type; the message names the field
    // involved.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Rapid repeat clicks are filtered out before doClick runs, so one tap starts at most one
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sales_number = Utils.findRequiredViewAsType(source, R.id.tv_sales_number, "field 'tv_sales_number'", TextView.class);
    target.tv_sales_amount = Utils.findRequiredViewAsType(source, R.id.tv_sales_amount, "field 'tv_sales_amount'", TextView.class);
    target.tv_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
    target.tv_refund_num = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tv_refund_num'", TextView.class);
    target.tv_presentation_number = Utils.findRequiredViewAsType(source, R.id.tv_presentation_number, "field 'tv_presentation_number'", TextView.class);
    target.rv_product_list = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rv_product_list'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Only the click method needs this view, so nothing is stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSaleActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.tv_right = null;
    target.tv_sales_number = null;
    target.tv_sales_amount = null;
    target.tv_refund_amount = null;
    target.tv_refund_num = null;
    target.tv_presentation_number = null;
    target.rv_product_list = null;
    target.et_search = null;

    // Detaching the listeners stops clicks on views that outlive the binding from reaching the
    // released activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
