/*
 * Connects SelectProductViewHolder to its row layout. The constructor finds eight views in source
 * by id, checks each one's class and stores it in the holder, and unbind nulls those fields again.
 * Only one unbind is allowed, since a second call finds target already null and throws.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SelectProductViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind.
   */
  private SelectProductViewHolder target;

  @UiThread
  public SelectProductViewHolder_ViewBinding(SelectProductViewHolder target, View source) {
    this.target = target;

    // If an id is absent from source, the constructor stops with an error naming that field.
    // Fields assigned before it stay set, and the rest stay unset.
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductSpec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tvProductSpec'", TextView.class);
    target.ivProductAdd = Utils.findRequiredViewAsType(source, R.id.iv_product_add, "field 'ivProductAdd'", ImageView.class);
    target.tvGrayPrice = Utils.findRequiredViewAsType(source, R.id.tv_gray_price, "field 'tvGrayPrice'", TextView.class);
    target.tvRedPrice = Utils.findRequiredViewAsType(source, R.id.tv_red_price, "field 'tvRedPrice'", TextView.class);
    target.iv_xun = Utils.findRequiredViewAsType(source, R.id.iv_xun, "field 'iv_xun'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvProductCode = null;
    target.tvProductSpec = null;
    target.ivProductAdd = null;
    target.tvGrayPrice = null;
    target.tvRedPrice = null;
    target.iv_xun = null;
  }
}
