/*
 * Attaches one debouncing click listener to each of the five clickable views of
 * StockAdjustmentActivity, and every listener forwards to its onViewClicked. References to the
 * target and the views are kept only so that unbind can detach the listeners and clear them.
 */
package com.jalrevo.activity.stockadjust;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class StockAdjustmentActivity_ViewBinding implements Unbinder {
  private StockAdjustmentActivity target;

  private View viewBack;

  private View viewAdjustmentBill;

  private View viewAdjustmentBreak;

  private View viewAdjustmentRequisition;

  private View viewAdjustmentOther;

  public StockAdjustmentActivity_ViewBinding(StockAdjustmentActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the content
    // layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StockAdjustmentActivity_ViewBinding(final StockAdjustmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the method in the
    // message. A missing button therefore fails at bind time rather than later on a tap.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap does not start two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_adjustment_bill, "method 'onViewClicked'");
    viewAdjustmentBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_adjustment_break, "method 'onViewClicked'");
    viewAdjustmentBreak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_adjustment_requisition, "method 'onViewClicked'");
    viewAdjustmentRequisition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_adjustment_other, "method 'onViewClicked'");
    viewAdjustmentOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is set to null before its field is cleared, so the views no longer hold the
    // activity through the anonymous listeners.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdjustmentBill.setOnClickListener(null);
    viewAdjustmentBill = null;
    viewAdjustmentBreak.setOnClickListener(null);
    viewAdjustmentBreak = null;
    viewAdjustmentRequisition.setOnClickListener(null);
    viewAdjustmentRequisition = null;
    viewAdjustmentOther.setOnClickListener(null);
    viewAdjustmentOther = null;
  }
}
