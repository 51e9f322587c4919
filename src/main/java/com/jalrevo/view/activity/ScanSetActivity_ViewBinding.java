/*
 * Wires a ScanSetActivity's views into its fields and sends clicks on six of those views to its
 * single onViewClicked method, then undoes both in unbind. The constructor looks up each view by
 * id under the given root, casts it to the declared type and stores it on the target. For each
 * clickable view it keeps a private reference so unbind can later remove the listener. unbind
 * works once per instance, and a second call throws IllegalStateException.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ScanSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and clicks; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private ScanSetActivity target;

  /**
   * Each of these holds one clickable view so unbind can detach its listener, including views that
   * have no field on the target.
   */
  private View view7f0901ae;

  private View view7f090230;

  private View view7f0903d9;

  private View view7f0903da;

  private View view7f0903dc;

  private View view7f090227;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below throw.
   */
  public ScanSetActivity_ViewBinding(ScanSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanSetActivity_ViewBinding(final ScanSetActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Throws if the id is not found under the root; the quoted text only labels the error message.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view7f0901ae = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has posted a reset, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.tvScanPopSet = Utils.findRequiredViewAsType(source, R.id.tv_scan_pop_set, "field 'tvScanPopSet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan_pop_set, "field 'llScanPopSet' and method 'onViewClicked'");
    target.llScanPopSet = Utils.castView(view, R.id.ll_scan_pop_set, "field 'llScanPopSet'", LinearLayout.class);
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_tool, "field 'll_scan_tool' and method 'onViewClicked'");
    target.ll_scan_tool = Utils.castView(view, R.id.ll_scan_tool, "field 'll_scan_tool'", LinearLayout.class);
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_scan_tool = Utils.findRequiredViewAsType(source, R.id.tv_scan_tool, "field 'tv_scan_tool'", TextView.class);
    // This view gets a click listener but no field on the target, so unbind only clears its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_obmcheck, "method 'onViewClicked'");
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy before nulling the field, so the views can still be cleared through it.
    ScanSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after unbinding.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.ivCheck = null;
    target.llSet = null;
    target.tvScan = null;
    target.tvScanPopSet = null;
    target.llScanPopSet = null;
    target.ll_scan_tool = null;
    target.tv_scan_tool = null;

    // Each anonymous listener captures the target, so removing the listeners drops those
    // references to the activity.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
  }
}
