/*
 * Binds the views of a WholeProductSaleDetailActivity layout to the activity's fields,
 * type-checking each one by resource id. Three views, including the search image, get debounced
 * click listeners that call the activity's shared onViewClicked. Construction requires the layout
 * to be in place. unbind, allowed once, clears the fields and detaches the listeners.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeProductSaleDetailActivity_ViewBinding implements Unbinder {
  private WholeProductSaleDetailActivity target;

  private View viewBackImageView;

  private View viewRightFunction2TextView;

  /**
   * Keeps its own reference to the search view so its listener can be removed in unbind after
   * target.tvSearch is set to null.
   */
  private View viewTvSearch;

  /**
   * Binds against the window's decor view, so the content view must already be set or the first
   * required lookup throws.
   */
  public WholeProductSaleDetailActivity_ViewBinding(WholeProductSaleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WholeProductSaleDetailActivity_ViewBinding(final WholeProductSaleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    viewRightFunction2TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvInPrice = Utils.findRequiredViewAsType(source, R.id.tv_in_price, "field 'tvInPrice'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // castView requires tv_search to be an ImageView or a subclass of it; otherwise it throws
    // IllegalStateException naming 'tvSearch'.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    viewTvSearch = view;
    // Forwards the clicked view to the same handler used by the back and right-function views, so
    // onViewClicked must distinguish them by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvProductDetailList = Utils.findRequiredViewAsType(source, R.id.rv_product_detail_list, "field 'rvProductDetailList'", RecyclerView.class);
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target first makes a repeated unbind fail fast with "Bindings already cleared."
    // instead of clearing the fields twice.
    WholeProductSaleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvProductName = null;
    target.tvBarCode = null;
    target.tvUnit = null;
    target.tvSpec = null;
    target.tvSalePrice = null;
    target.tvInPrice = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvProductDetailList = null;
    target.ivProductIcon = null;

    // Detaching the listeners drops the anonymous objects that capture the activity, so the views
    // no longer keep it reachable.
    viewBackImageView.setOnClickListener(null);
    viewBackImageView = null;
    viewRightFunction2TextView.setOnClickListener(null);
    viewRightFunction2TextView = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
