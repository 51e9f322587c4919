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

/**
 * Binds FirstPageFragment's view fields and click handlers to one inflated layout. unbind() must
 * run once, when that layout is torn down.
 */
public class FirstPageFragment_ViewBinding implements Unbinder {
  private FirstPageFragment target;

  /**
   * Each of these fields keeps a clicked view only so unbind() can detach its listener later.
   */
  private View view2131298512;

  private View view2131297078;

  private View view2131298211;

  private View view2131297074;

  private View view2131298176;

  private View view2131297343;

  private View view2131297452;

  private View view2131298294;

  private View view2131297364;

  private View view2131297360;

  private View view2131297453;

  private View view2131297344;

  public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_retail, "field 'tvRetail' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, so the layout and the field type must
    // agree.
    target.tvRetail = Utils.castView(view, R.id.tv_retail, "field 'tvRetail'", TextView.class);
    view2131298512 = view;
    // Every clickable view routes to the same onViewClicked, which has to tell them apart by the
    // view passed in. The debouncing listener drops clicks repeated in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWholeSale = Utils.findRequiredViewAsType(source, R.id.tv_whole_sale, "field 'tvWholeSale'", TextView.class);
    target.tvPurchasePutLibrary = Utils.findRequiredViewAsType(source, R.id.tv_purchase_put_library, "field 'tvPurchasePutLibrary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_icon, "field 'ivShowIcon' and method 'onViewClicked'");
    target.ivShowIcon = Utils.castView(view, R.id.iv_show_icon, "field 'ivShowIcon'", ImageView.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_barcode, "field 'tvInputBarcode' and method 'onViewClicked'");
    target.tvInputBarcode = Utils.castView(view, R.id.tv_input_barcode, "field 'tvInputBarcode'", TextView.class);
    view2131298211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_server_message, "field 'ivServerMessage' and method 'onViewClicked'");
    target.ivServerMessage = Utils.castView(view, R.id.iv_server_message, "field 'ivServerMessage'", ImageView.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum' and method 'onViewClicked'");
    target.tvGoodsNum = Utils.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    view2131298176 = view;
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
    // This view is bound for its click only, so no field on the target holds it.
    view = Utils.findRequiredView(source, R.id.ll_purchase_put_library, "method 'onViewClicked'");
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole_sale, "method 'onViewClicked'");
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131298294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail_money_much, "method 'onViewClicked'");
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail_analyze, "method 'onViewClicked'");
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole_sale_statistics, "method 'onViewClicked'");
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_put_repertory, "method 'onViewClicked'");
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind() throw instead of touching a released fragment.
    FirstPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment outlives them.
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

    // Each listener captures the fragment, so it is removed to keep the fragment from staying
    // reachable through the views.
    view2131298512.setOnClickListener(null);
    view2131298512 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131298211.setOnClickListener(null);
    view2131298211 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131298176.setOnClickListener(null);
    view2131298176 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131298294.setOnClickListener(null);
    view2131298294 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
  }
}
