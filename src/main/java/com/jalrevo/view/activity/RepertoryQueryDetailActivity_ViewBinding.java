/*
 * Connects the views of the stock-detail screen to the activity's fields, looking each one up by
 * id in the given root view and failing at once if a required view is missing. The back, search
 * and scan icons each get a debouncing click listener that forwards to the activity's
 * onViewClicked, which tells them apart by id. unbind reverses the binding: it clears every field
 * on the activity, removes the three listeners and can only be called once. ButterKnife.bind(this)
 * in onCreate creates this binding after setContentView, so all of these ids must exist in
 * activity_query_detail.
 */
package com.jalrevo.view.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RepertoryQueryDetailActivity_ViewBinding implements Unbinder {
  private RepertoryQueryDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View ivRepertoryBackView;
  private View ivRepertoryQueryView;
  private View ivScanView;

  public RepertoryQueryDetailActivity_ViewBinding(RepertoryQueryDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RepertoryQueryDetailActivity_ViewBinding(final RepertoryQueryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, naming both the field and
    // the click method tied to it.
    view = Utils.findRequiredView(source, R.id.iv_repertory_back, "field 'ivRepertoryBack' and method 'onViewClicked'");
    target.ivRepertoryBack = Utils.castView(view, R.id.iv_repertory_back, "field 'ivRepertoryBack'", ImageView.class);
    ivRepertoryBackView = view;
    // DebouncingOnClickListener ignores a rapid second tap, so one quick double tap on back or
    // scan runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.tvProductSpec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tvProductSpec'", TextView.class);
    target.etQueryRepertory = Utils.findRequiredViewAsType(source, R.id.et_query_repertory, "field 'etQueryRepertory'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_repertory_query, "field 'ivRepertoryQuery' and method 'onViewClicked'");
    target.ivRepertoryQuery = Utils.castView(view, R.id.iv_repertory_query, "field 'ivRepertoryQuery'", ImageView.class);
    ivRepertoryQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductTotal = Utils.findRequiredViewAsType(source, R.id.tv_product_total, "field 'tvProductTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clSearchLayout = Utils.findRequiredViewAsType(source, R.id.cl_search_layout, "field 'clSearchLayout'", ConstraintLayout.class);
    target.llBatch = Utils.findRequiredViewAsType(source, R.id.ll_batch, "field 'llBatch'", LinearLayout.class);
    target.llColorSize = Utils.findRequiredViewAsType(source, R.id.ll_color_size, "field 'llColorSize'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RepertoryQueryDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRepertoryBack = null;
    target.tvProductName = null;
    target.tvProductCode = null;
    target.tvProductUnit = null;
    target.tvProductSpec = null;
    target.etQueryRepertory = null;
    target.ivRepertoryQuery = null;
    target.rvDetail = null;
    target.tvProductPrice = null;
    target.tvProductTotal = null;
    target.ivScan = null;
    target.clSearchLayout = null;
    target.llBatch = null;
    target.llColorSize = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    ivRepertoryBackView.setOnClickListener(null);
    ivRepertoryBackView = null;
    ivRepertoryQueryView.setOnClickListener(null);
    ivRepertoryQueryView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
