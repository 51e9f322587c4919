/*
 * Wires a FirstPageFragment to its inflated layout. The constructor looks up each required view by
 * id in the source view and stores the typed ones in the fragment's fields. It also attaches a
 * debouncing click listener to twelve views, all of which forward to the fragment's single
 * onViewClicked handler. Those twelve views are kept in this object's own fields so unbind can
 * detach them later. After unbind, the fragment's view fields and this object's references are
 * null, and a second call throws.
 */
package com.jalrevo.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class FirstPageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FirstPageFragment target;

  /**
   * Holds a view that received a click listener so unbind can remove it; each of the twelve *View
   * fields follows this rule and is nulled in unbind.
   */
  private View tvRetailView;

  private View ivShowIconView;

  private View tvInputBarcodeView;

  private View ivServerMessageView;

  private View tvGoodsNumView;

  private View llPurchasePutLibraryView;

  private View llWholeSaleView;

  private View tvMoreView;

  private View llRetailMoneyMuchView;

  private View llRetailAnalyzeView;

  private View llWholeSaleStatisticsView;

  private View llPurchasePutRepertoryView;

  /**
   * Any id absent from source makes findRequiredView throw, naming the field or method from the
   * description string, so the layout must contain every one of these ids for binding to succeed.
   */
  public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused for both the typed cast and the listener; castView
    // fails with a descriptive error if the view under this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_retail, "field 'tvRetail' and method 'onViewClicked'");
    target.tvRetail = Utils.castView(view, R.id.tv_retail, "field 'tvRetail'", TextView.class);
    tvRetailView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a burst of
    // taps reaches onViewClicked once. Every view shares that one handler, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and get no field in this
    // object.
    target.tvWholeSale = Utils.findRequiredViewAsType(source, R.id.tv_whole_sale, "field 'tvWholeSale'", TextView.class);
    target.tvPurchasePutLibrary = Utils.findRequiredViewAsType(source, R.id.tv_purchase_put_library, "field 'tvPurchasePutLibrary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_icon, "field 'ivShowIcon' and method 'onViewClicked'");
    target.ivShowIcon = Utils.castView(view, R.id.iv_show_icon, "field 'ivShowIcon'", ImageView.class);
    ivShowIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_barcode, "field 'tvInputBarcode' and method 'onViewClicked'");
    target.tvInputBarcode = Utils.castView(view, R.id.tv_input_barcode, "field 'tvInputBarcode'", TextView.class);
    tvInputBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_server_message, "field 'ivServerMessage' and method 'onViewClicked'");
    target.ivServerMessage = Utils.castView(view, R.id.iv_server_message, "field 'ivServerMessage'", ImageView.class);
    ivServerMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum' and method 'onViewClicked'");
    target.tvGoodsNum = Utils.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    tvGoodsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    // From here on the views carry only a click listener and are not stored on the fragment, so
    // there is no target field to clear for them in unbind.
    view = Utils.findRequiredView(source, R.id.ll_purchase_put_library, "method 'onViewClicked'");
    llPurchasePutLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole_sale, "method 'onViewClicked'");
    llWholeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail_money_much, "method 'onViewClicked'");
    llRetailMoneyMuchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail_analyze, "method 'onViewClicked'");
    llRetailAnalyzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole_sale_statistics, "method 'onViewClicked'");
    llWholeSaleStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_put_repertory, "method 'onViewClicked'");
    llPurchasePutRepertoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstPageFragment target = this.target;
    // Copying target into a local and nulling the field before clearing makes a second unbind fail
    // fast instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the destroyed view hierarchy.
    target.tvRetail = null;
    target.tvWholeSale = null;
    target.tvPurchasePutLibrary = null;
    target.ivShowIcon = null;
    target.tvInputBarcode = null;
    target.flContent = null;
    target.ivServerMessage = null;
    target.tvGoodsNum = null;
    target.tableLayout = null;
    target.viewpager = null;
    target.tvStoreName = null;
    target.tvSaleName = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener, which captured target.
    tvRetailView.setOnClickListener(null);
    tvRetailView = null;
    ivShowIconView.setOnClickListener(null);
    ivShowIconView = null;
    tvInputBarcodeView.setOnClickListener(null);
    tvInputBarcodeView = null;
    ivServerMessageView.setOnClickListener(null);
    ivServerMessageView = null;
    tvGoodsNumView.setOnClickListener(null);
    tvGoodsNumView = null;
    llPurchasePutLibraryView.setOnClickListener(null);
    llPurchasePutLibraryView = null;
    llWholeSaleView.setOnClickListener(null);
    llWholeSaleView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llRetailMoneyMuchView.setOnClickListener(null);
    llRetailMoneyMuchView = null;
    llRetailAnalyzeView.setOnClickListener(null);
    llRetailAnalyzeView = null;
    llWholeSaleStatisticsView.setOnClickListener(null);
    llWholeSaleStatisticsView = null;
    llPurchasePutRepertoryView.setOnClickListener(null);
    llPurchasePutRepertoryView = null;
  }
}
