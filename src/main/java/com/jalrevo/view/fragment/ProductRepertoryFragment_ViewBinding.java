package com.jalrevo.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: routes clicks on 1 view to onViewClicked by id, and clears them in unbind.
 */
public class ProductRepertoryFragment_ViewBinding implements Unbinder {
  private ProductRepertoryFragment target;

  private View tvSearchView;

  @UiThread
  public ProductRepertoryFragment_ViewBinding(final ProductRepertoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    ProductRepertoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
