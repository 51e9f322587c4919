/*
 * Wires AdjustPricePopupwindow to its layout: the constructor looks up the ten price fields by id
 * and routes clicks on tv_close and tv_true to the popup's onClick, keeping both views so unbind
 * can detach their listeners. unbind nulls every bound field, clears both listeners and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.jalrevo.activity.adjustmentprice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;

public class AdjustPricePopupwindow_ViewBinding implements Unbinder {
  private AdjustPricePopupwindow target;

  private View tvCloseView;

  private View tvTrueView;

  public AdjustPricePopupwindow_ViewBinding(final AdjustPricePopupwindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so the layout must contain all ten fields.
    target.et_old_enterPrice = Utils.findRequiredViewAsType(source, R.id.et_old_enterPrice, "field 'et_old_enterPrice'", LastInputEditText.class);
    target.et_new_enterPrice = Utils.findRequiredViewAsType(source, R.id.et_new_enterPrice, "field 'et_new_enterPrice'", LastInputEditText.class);
    target.et_old_sellPrice = Utils.findRequiredViewAsType(source, R.id.et_old_sellPrice, "field 'et_old_sellPrice'", LastInputEditText.class);
    target.et_new_sellPrice = Utils.findRequiredViewAsType(source, R.id.et_new_sellPrice, "field 'et_new_sellPrice'", LastInputEditText.class);
    target.et_old_memberPrice = Utils.findRequiredViewAsType(source, R.id.et_old_memberPrice, "field 'et_old_memberPrice'", LastInputEditText.class);
    target.et_new_memberPrice = Utils.findRequiredViewAsType(source, R.id.et_new_memberPrice, "field 'et_new_memberPrice'", LastInputEditText.class);
    target.et_old_lowestPrice = Utils.findRequiredViewAsType(source, R.id.et_old_lowestPrice, "field 'et_old_lowestPrice'", LastInputEditText.class);
    target.et_new_lowestPrice = Utils.findRequiredViewAsType(source, R.id.et_new_lowestPrice, "field 'et_new_lowestPrice'", LastInputEditText.class);
    target.et_old_pfPrice = Utils.findRequiredViewAsType(source, R.id.et_old_pfPrice, "field 'et_old_pfPrice'", LastInputEditText.class);
    target.et_new_pfPrice = Utils.findRequiredViewAsType(source, R.id.et_new_pfPrice, "field 'et_new_pfPrice'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvCloseView = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so a fast
    // double tap on confirm runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_true, "method 'onClick'");
    tvTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdjustPricePopupwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_old_enterPrice = null;
    target.et_new_enterPrice = null;
    target.et_old_sellPrice = null;
    target.et_new_sellPrice = null;
    target.et_old_memberPrice = null;
    target.et_new_memberPrice = null;
    target.et_old_lowestPrice = null;
    target.et_new_lowestPrice = null;
    target.et_old_pfPrice = null;
    target.et_new_pfPrice = null;

    // Removing the listeners releases the anonymous classes, which hold the popup as their final
    // target.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvTrueView.setOnClickListener(null);
    tvTrueView = null;
  }
}
