/*
 * Attaches a BasicSettingActivity to its inflated layout. The two-argument constructor looks up
 * each required view by id. It stores the typed ones in the activity's fields and gives each
 * clickable view a debouncing listener that passes the clicked view to the activity's
 * onViewClicked. It also keeps a private reference to every clickable view. unbind undoes all of
 * this once: it nulls the activity's fields, detaches every listener and drops the private
 * references. Utils.findRequiredView throws when an id is missing from source, so the binding can
 * only be built after the layout is in place.
 */
package com.jalrevo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills BasicSettingActivity's 8 view fields and routes clicks on 12 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class BasicSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, and that null is how a
   * second unbind is detected.
   */
  private BasicSettingActivity target;

  /**
   * Every view with a listener is kept here so unbind can detach it. This includes the last five,
   * which the activity has no field for.
   */
  private View ivBackView;
  private View llScanSetView;
  private View tvCheckCardTypeView;
  private View tvLabelPrintCountView;
  private View tvInputMemberByKeywordView;
  private View llBlueScaleSetView;
  private View llScanPaySetView;
  private View ivCheckCardView;
  private View tvCheckCardView;
  private View ivLabelPrintCountView;
  private View ivInputMemberByKeywordView;
  private View tvInputMemberByKeywordsView;

  @UiThread
  public BasicSettingActivity_ViewBinding(BasicSettingActivity target) {
    // Looks up ids in the whole window through its decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicSettingActivity_ViewBinding(final BasicSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each click-bound view follows the same steps: find it, cast it to the field's type, remember
    // it, then attach the listener. The description string only appears in the exception message
    // when the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the first one. A quick double tap therefore runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same handler with the clicked view, so onViewClicked has
        // to branch on p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_set, "field 'llScanSet' and method 'onViewClicked'");
    target.llScanSet = Utils.castView(view, R.id.ll_scan_set, "field 'llScanSet'", LinearLayout.class);
    llScanSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_card_type, "field 'tvCheckCardType' and method 'onViewClicked'");
    target.tvCheckCardType = Utils.castView(view, R.id.tv_check_card_type, "field 'tvCheckCardType'", TextView.class);
    tvCheckCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_print_count, "field 'tvLabelPrintCount' and method 'onViewClicked'");
    target.tvLabelPrintCount = Utils.castView(view, R.id.tv_label_print_count, "field 'tvLabelPrintCount'", TextView.class);
    tvLabelPrintCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_member_by_keyword, "field 'tvInputMemberByKeyword' and method 'onViewClicked'");
    target.tvInputMemberByKeyword = Utils.castView(view, R.id.tv_input_member_by_keyword, "field 'tvInputMemberByKeyword'", TextView.class);
    tvInputMemberByKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blue_scale_set, "field 'llBlueScaleSet' and method 'onViewClicked'");
    target.llBlueScaleSet = Utils.castView(view, R.id.ll_blue_scale_set, "field 'llBlueScaleSet'", LinearLayout.class);
    llBlueScaleSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_pay_set, "field 'llScanPaySet' and method 'onViewClicked'");
    target.llScanPaySet = Utils.castView(view, R.id.ll_scan_pay_set, "field 'llScanPaySet'", LinearLayout.class);
    llScanPaySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvScanPay is only displayed. It is bound by type with no listener, so this class keeps no
    // View for it.
    target.tvScanPay = Utils.findRequiredViewAsType(source, R.id.tv_scan_pay, "field 'tvScanPay'", TextView.class);
    // From here on the views are bound only for clicks. The activity has no field for them, so the
    // private reference is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.iv_check_card, "method 'onViewClicked'");
    ivCheckCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_card, "method 'onViewClicked'");
    tvCheckCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_label_print_count, "method 'onViewClicked'");
    ivLabelPrintCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_member_by_keyword, "method 'onViewClicked'");
    ivInputMemberByKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_member_by_keywords, "method 'onViewClicked'");
    tvInputMemberByKeywordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicSettingActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the binding no longer holds the activity from
    // this point on.
    this.target = null;

    // The activity's view fields are nulled, so they cannot reach the old views after unbind.
    target.ivBack = null;
    target.llScanSet = null;
    target.tvCheckCardType = null;
    target.tvLabelPrintCount = null;
    target.tvInputMemberByKeyword = null;
    target.llBlueScaleSet = null;
    target.llScanPaySet = null;
    target.tvScanPay = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llScanSetView.setOnClickListener(null);
    llScanSetView = null;
    tvCheckCardTypeView.setOnClickListener(null);
    tvCheckCardTypeView = null;
    tvLabelPrintCountView.setOnClickListener(null);
    tvLabelPrintCountView = null;
    tvInputMemberByKeywordView.setOnClickListener(null);
    tvInputMemberByKeywordView = null;
    llBlueScaleSetView.setOnClickListener(null);
    llBlueScaleSetView = null;
    llScanPaySetView.setOnClickListener(null);
    llScanPaySetView = null;
    ivCheckCardView.setOnClickListener(null);
    ivCheckCardView = null;
    tvCheckCardView.setOnClickListener(null);
    tvCheckCardView = null;
    ivLabelPrintCountView.setOnClickListener(null);
    ivLabelPrintCountView = null;
    ivInputMemberByKeywordView.setOnClickListener(null);
    ivInputMemberByKeywordView = null;
    tvInputMemberByKeywordsView.setOnClickListener(null);
    tvInputMemberByKeywordsView = null;
  }
}
