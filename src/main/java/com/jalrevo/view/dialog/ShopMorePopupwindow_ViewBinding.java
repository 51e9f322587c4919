/*
 * Binds ShopMorePopupwindow's three menu entries from the popup's root view and forwards their
 * clicks to onClick. ButterKnife.bind(this, rootView) in the popup's constructor reaches this
 * two-argument constructor. unbind clears the fields and click listeners, and it throws if called
 * a second time.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ShopMorePopupwindow_ViewBinding implements Unbinder {
  private ShopMorePopupwindow target;

  private View tvZsView;
  private View tvSwitchShopView;
  private View tvMoreNumView;

  @UiThread
  public ShopMorePopupwindow_ViewBinding(final ShopMorePopupwindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_zs, "field 'tv_zs' and method 'onClick'");
    target.tv_zs = Utils.castView(view, R.id.tv_zs, "field 'tv_zs'", TextView.class);
    tvZsView = view;
    // Each entry gets a debouncing listener that passes the clicked view to onClick, which
    // switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_shop, "field 'tv_switch_shop' and method 'onClick'");
    // tv_switch_shop is declared as a plain View, so it is stored without a cast.
    target.tv_switch_shop = view;
    tvSwitchShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_num, "field 'tv_more_num' and method 'onClick'");
    target.tv_more_num = Utils.castView(view, R.id.tv_more_num, "field 'tv_more_num'", TextView.class);
    tvMoreNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMorePopupwindow target = this.target;
    // Clearing target before the rest of the work makes a repeated unbind fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zs = null;
    target.tv_switch_shop = null;
    target.tv_more_num = null;

    // Removing the listeners drops the anonymous listener classes' hold on the popup.
    tvZsView.setOnClickListener(null);
    tvZsView = null;
    tvSwitchShopView.setOnClickListener(null);
    tvSwitchShopView = null;
    tvMoreNumView.setOnClickListener(null);
    tvMoreNumView = null;
  }
}
