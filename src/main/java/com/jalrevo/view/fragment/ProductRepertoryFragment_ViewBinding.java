/*
 * The constructor binds ProductRepertoryFragment to its inflated layout. It first hangs a click
 * listener on the search icon that calls onViewClicked, then stores the header views, the search
 * box, the search icon and the stock list in the fragment's fields. The search icon is found twice
 * by the same id: once as a plain View for the listener, and once cast for the typed field. unbind
 * clears every field and the listener, and may run only once.
 */
package com.jalrevo.view.fragment;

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

/**
 * ButterKnife binding: fills ProductRepertoryFragment's 8 view fields, routes clicks on 1 view to onViewClicked by id, and clears them in unbind.
 */
public class ProductRepertoryFragment_ViewBinding implements Unbinder {
  private ProductRepertoryFragment target;

  /**
   * Owner of the listener, held apart from target.tvSearch so unbind can detach the listener after
   * that field has been nulled.
   */
  private View tvSearchView;

  @UiThread
  public ProductRepertoryFragment_ViewBinding(final ProductRepertoryFragment target, View source) {
    this.target = target;

    View view;
    // Only a plain View is needed here because it is used just to carry the listener. The later
    // lookup of the same id casts it for the field.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The view with id tv_search must be an ImageView, otherwise the cast throws and the fragment
    // cannot be bound.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.rvRepertory = Utils.findRequiredViewAsType(source, R.id.rv_repertory, "field 'rvRepertory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRepertoryFragment target = this.target;
    // Same one-shot guard as the other bindings: unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvBarCode = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvRepertory = null;

    // Detaching the listener stops it from keeping the fragment alive through the captured target.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
