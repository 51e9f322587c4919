/*
 * The constructor runs once for the fragment and the view tree it inflated. It finds six views by
 * id and the add-package button, and stores them in the fragment's fields. The button's clicks are
 * forwarded to the fragment's onViewClicked. unbind reverses all of this exactly once: it leaves
 * the fields null and the button without a listener, and a second call throws.
 */
package com.jalrevo.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: binds the header views and the package list, routes clicks on 1 view to
 * onViewClicked by id, and clears them in unbind.
 */
public class ProductPackageInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind. Once null, it marks the binding as spent, which is
   * what unbind checks first.
   */
  private ProductPackageInfoFragment target;

  /**
   * Kept apart from target.btAddPackage because unbind nulls that field before it removes the
   * listener, so the view must still be reachable here.
   */
  private View btAddPackageView;

  @UiThread
  public ProductPackageInfoFragment_ViewBinding(final ProductPackageInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another class, so a
    // layout change fails at bind time instead of leaving a null field.
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rvPackage'", RecyclerView.class);
    // One lookup serves both the field and the listener, and the description names both uses so a
    // failure message points at each.
    view = Utils.findRequiredView(source, R.id.bt_add_package, "field 'btAddPackage' and method 'onViewClicked'");
    target.btAddPackage = Utils.castView(view, R.id.bt_add_package, "field 'btAddPackage'", Button.class);
    btAddPackageView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice.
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
    ProductPackageInfoFragment target = this.target;
    // A second unbind throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvBarCode = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.rvPackage = null;
    target.btAddPackage = null;

    // Removing the listener releases the anonymous class, which holds the fragment through the
    // captured target.
    btAddPackageView.setOnClickListener(null);
    btAddPackageView = null;
  }
}
