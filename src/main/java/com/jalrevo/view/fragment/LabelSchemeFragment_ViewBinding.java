/*
 * Binds the fragment's RecyclerView and no-data ImageView from the inflated layout, and sends
 * debounced clicks on the add-scheme button to onViewClicked. unbind clears the two fields and the
 * listener, and throws if called again.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class LabelSchemeFragment_ViewBinding implements Unbinder {
  private LabelSchemeFragment target;

  private View tvAddSchemeView;

  public LabelSchemeFragment_ViewBinding(final LabelSchemeFragment target, View source) {
    this.target = target;

    View view;
    target.rvBusinessDocuments = Utils.findRequiredViewAsType(source, R.id.rv_business_documents, "field 'rvBusinessDocuments'", RecyclerView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    // The button has no field on the fragment, so only this class keeps its view, which unbind
    // needs to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_scheme, "method 'onViewClicked'");
    tvAddSchemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LabelSchemeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBusinessDocuments = null;
    target.iv_nodata = null;

    tvAddSchemeView.setOnClickListener(null);
    tvAddSchemeView = null;
  }
}
