/*
 * Connects a WantProductApplyFragment to its inflated layout by assigning the required
 * RecyclerView rv_want_product_apply to rvWantProductApply; the lookup throws if the id is
 * missing, and unbind nulls the field and throws IllegalStateException on a repeated call.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WantProductApplyFragment_ViewBinding implements Unbinder {
  private WantProductApplyFragment target;

  public WantProductApplyFragment_ViewBinding(WantProductApplyFragment target, View source) {
    this.target = target;

    target.rvWantProductApply = Utils.findRequiredViewAsType(source, R.id.rv_want_product_apply, "field 'rvWantProductApply'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WantProductApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWantProductApply = null;
  }
}
