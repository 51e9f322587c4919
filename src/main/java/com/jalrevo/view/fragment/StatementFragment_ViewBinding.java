/*
 * Binds a StatementFragment to its inflated layout. The constructor looks up the title TextView
 * and six LinearLayout rows in the source view and stores them in the fragment's fields. Each row
 * gets a click listener that forwards to the fragment's onViewClicked. The row views are also kept
 * here so unbind can detach those listeners. The constructor must run before the fragment uses
 * these fields, and unbind may be called only once, since a second call throws.
 */
package com.jalrevo.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class StatementFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private StatementFragment target;

  /**
   * Own references to the six clickable rows, held only so unbind can remove their listeners after
   * the fragment's fields are cleared.
   */
  private View llRetailMoneyMuchView;

  private View llRetailAnalyzeView;

  private View llWholeSaleStatisticsView;

  private View llPurchasePutRepertoryView;

  private View llRetailPifaOrderView;

  private View llPurchasePutRepertoryOrderView;

  public StatementFragment_ViewBinding(final StatementFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw if the id is absent from source and put the quoted
    // description in the message, so a layout missing any of these ids fails here rather than
    // later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_retail_money_much, "field 'llRetailMoneyMuch' and method 'onViewClicked'");
    target.llRetailMoneyMuch = Utils.castView(view, R.id.ll_retail_money_much, "field 'llRetailMoneyMuch'", LinearLayout.class);
    llRetailMoneyMuchView = view;
    // All six rows share one handler, target.onViewClicked, which receives the clicked view and so
    // must tell the rows apart by its id; the debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail_analyze, "field 'llRetailAnalyze' and method 'onViewClicked'");
    target.llRetailAnalyze = Utils.castView(view, R.id.ll_retail_analyze, "field 'llRetailAnalyze'", LinearLayout.class);
    llRetailAnalyzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole_sale_statistics, "field 'llWholeSaleStatistics' and method 'onViewClicked'");
    target.llWholeSaleStatistics = Utils.castView(view, R.id.ll_whole_sale_statistics, "field 'llWholeSaleStatistics'", LinearLayout.class);
    llWholeSaleStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_put_repertory, "field 'llPurchasePutRepertory' and method 'onViewClicked'");
    target.llPurchasePutRepertory = Utils.castView(view, R.id.ll_purchase_put_repertory, "field 'llPurchasePutRepertory'", LinearLayout.class);
    llPurchasePutRepertoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail_PifaOrder, "field 'll_retail_PifaOrder' and method 'onViewClicked'");
    target.ll_retail_PifaOrder = Utils.castView(view, R.id.ll_retail_PifaOrder, "field 'll_retail_PifaOrder'", LinearLayout.class);
    llRetailPifaOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_put_repertory_order, "field 'll_purchase_put_repertory_order' and method 'onViewClicked'");
    target.ll_purchase_put_repertory_order = Utils.castView(view, R.id.ll_purchase_put_repertory_order, "field 'll_purchase_put_repertory_order'", LinearLayout.class);
    llPurchasePutRepertoryOrderView = view;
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
    // Clearing target first makes any later call throw here instead of reaching the row views
    // below, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRetailMoneyMuch = null;
    target.llRetailAnalyze = null;
    target.llWholeSaleStatistics = null;
    target.llPurchasePutRepertory = null;
    target.ll_retail_PifaOrder = null;
    target.ll_purchase_put_repertory_order = null;

    // Listeners are detached so the rows no longer reference the anonymous listener classes, which
    // hold the fragment.
    llRetailMoneyMuchView.setOnClickListener(null);
    llRetailMoneyMuchView = null;
    llRetailAnalyzeView.setOnClickListener(null);
    llRetailAnalyzeView = null;
    llWholeSaleStatisticsView.setOnClickListener(null);
    llWholeSaleStatisticsView = null;
    llPurchasePutRepertoryView.setOnClickListener(null);
    llPurchasePutRepertoryView = null;
    llRetailPifaOrderView.setOnClickListener(null);
    llRetailPifaOrderView = null;
    llPurchasePutRepertoryOrderView.setOnClickListener(null);
    llPurchasePutRepertoryOrderView = null;
  }
}
