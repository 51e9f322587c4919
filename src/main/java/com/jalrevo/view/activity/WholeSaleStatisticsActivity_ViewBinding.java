/*
 * Binds the wholesale statistics screen into WholeSaleStatisticsActivity through ButterKnife. The
 * constructor resolves the title bar, the search row, the product detail list and five summary
 * text views. It routes clicks on four of them to the activity's shared onViewClicked. unbind
 * clears every field and listener and must be called only once per binding.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSaleStatisticsActivity_ViewBinding implements Unbinder {
  private WholeSaleStatisticsActivity target;

  /**
   * These four references mirror the clickable views so that unbind can detach listeners after the
   * matching activity fields are already null.
   */
  private View backImageViewView;

  private View rightFunction2TextViewView;

  private View tvSearchView;

  private View ivScanView;

  public WholeSaleStatisticsActivity_ViewBinding(WholeSaleStatisticsActivity target) {
    // The decor view is the search root, so this constructor only works once setContentView has
    // installed a layout containing every id below.
    this(target, target.getWindow().getDecorView());
  }

  public WholeSaleStatisticsActivity_ViewBinding(final WholeSaleStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener lets one click through per main-thread pass, so a rapid double tap
    // on any bound control invokes onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rightFunction1TextView is only stored, with no listener, unlike rightFunction2TextView just
    // above it.
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // tvSearch is cast to ImageView, so the tv_search view must be an ImageView or a subclass of
    // one, or castView throws IllegalStateException.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvProductDetailList = Utils.findRequiredViewAsType(source, R.id.rv_product_detail_list, "field 'rvProductDetailList'", RecyclerView.class);
    // Here the scan icon gets a listener, and it shares onViewClicked with the search, back and
    // right-title controls.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five summary fields below are bound only for display, and none of them gets a listener.
    target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tvSendCount'", TextView.class);
    target.tvWholeSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_whole_sale_count, "field 'tvWholeSaleCount'", TextView.class);
    target.tvWholeSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_whole_sale_money, "field 'tvWholeSaleMoney'", TextView.class);
    target.tvWholeBackCount = Utils.findRequiredViewAsType(source, R.id.tv_whole_back_count, "field 'tvWholeBackCount'", TextView.class);
    target.tvWholeBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_whole_back_money, "field 'tvWholeBackMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    WholeSaleStatisticsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check rather than on the cleared
    // view references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvProductDetailList = null;
    target.ivScan = null;
    target.tvSendCount = null;
    target.tvWholeSaleCount = null;
    target.tvWholeSaleMoney = null;
    target.tvWholeBackCount = null;
    target.tvWholeBackMoney = null;

    // Removing the four listeners drops the references each one holds to the activity, so none of
    // these views can call into the activity after unbind.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
