package com.jalrevo.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Binds the title and six clickable rows. All six rows send clicks to the same onViewClicked, so
 * that handler must tell the rows apart by the clicked view's id.
 */
public class StatementFragment_ViewBinding implements Unbinder {
  private StatementFragment target;

  /**
   * Each row view is kept here as well as on the target, because unbind clears the target's fields
   * before it detaches these listeners.
   */
  private View view2131297364;

  private View view2131297360;

  private View view2131297453;

  private View view2131297344;

  private View view2131297359;

  private View view2131297345;

  public StatementFragment_ViewBinding(final StatementFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the inflated layout, so every id bound here
    // must exist in the fragment's layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_retail_money_much, "field 'llRetailMoneyMuch' and method 'onViewClicked'");
    target.llRetailMoneyMuch = Utils.castView(view, R.id.ll_retail_money_much, "field 'llRetailMoneyMuch'", LinearLayout.class);
    view2131297364 = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail_analyze, "field 'llRetailAnalyze' and method 'onViewClicked'");
    target.llRetailAnalyze = Utils.castView(view, R.id.ll_retail_analyze, "field 'llRetailAnalyze'", LinearLayout.class);
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole_sale_statistics, "field 'llWholeSaleStatistics' and method 'onViewClicked'");
    target.llWholeSaleStatistics = Utils.castView(view, R.id.ll_whole_sale_statistics, "field 'llWholeSaleStatistics'", LinearLayout.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_put_repertory, "field 'llPurchasePutRepertory' and method 'onViewClicked'");
    target.llPurchasePutRepertory = Utils.castView(view, R.id.ll_purchase_put_repertory, "field 'llPurchasePutRepertory'", LinearLayout.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail_PifaOrder, "field 'll_retail_PifaOrder' and method 'onViewClicked'");
    target.ll_retail_PifaOrder = Utils.castView(view, R.id.ll_retail_PifaOrder, "field 'll_retail_PifaOrder'", LinearLayout.class);
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_put_repertory_order, "field 'll_purchase_put_repertory_order' and method 'onViewClicked'");
    target.ll_purchase_put_repertory_order = Utils.castView(view, R.id.ll_purchase_put_repertory_order, "field 'll_purchase_put_repertory_order'", LinearLayout.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatementFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRetailMoneyMuch = null;
    target.llRetailAnalyze = null;
    target.llWholeSaleStatistics = null;
    target.llPurchasePutRepertory = null;
    target.ll_retail_PifaOrder = null;
    target.ll_purchase_put_repertory_order = null;

    // Removing the listeners stops the row views from keeping the fragment reachable through the
    // anonymous click handlers.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
  }
}
