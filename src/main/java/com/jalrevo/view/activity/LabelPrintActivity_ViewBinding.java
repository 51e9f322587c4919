/*
 * Connects LabelPrintActivity's view fields to the views of its layout, and later clears them. The
 * constructor finds each view by id under a source view, casts it to the field's type and assigns
 * it on the activity. The clickable views also get a debounced listener that forwards to
 * target.onViewClicked, and are kept in this object's own fields. unbind reads those kept views to
 * take the listeners off, so the binding must be built once, after the layout exists, and unbound
 * at most once afterwards. A missing id or a view of the wrong type throws while the constructor
 * runs, not later.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills LabelPrintActivity's 15 view fields and routes clicks on 6 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class LabelPrintActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats a null here as proof that it has
   * already run.
   */
  private LabelPrintActivity target;

  /**
   * These are held only so unbind can remove the click listeners, because the matching activity
   * fields are nulled first.
   */
  private View tvSearchView;
  private View ivScanView;
  private View rightFunction2TextViewView;
  private View backImageViewView;
  private View btPrintView;
  private View btUpdateView;

  @UiThread
  public LabelPrintActivity_ViewBinding(LabelPrintActivity target) {
    // The decor view covers the whole window, so setContentView must already have run, or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelPrintActivity_ViewBinding(final LabelPrintActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the message ButterKnife throws when the id is absent
    // or the type doesn't match.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_shopNum = Utils.findRequiredViewAsType(source, R.id.tv_shopNum, "field 'tv_shopNum'", TextView.class);
    target.tv_printNum = Utils.findRequiredViewAsType(source, R.id.tv_printNum, "field 'tv_printNum'", TextView.class);
    target.ll_Shop = Utils.findRequiredViewAsType(source, R.id.ll_Shop, "field 'll_Shop'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Clickable views are fetched untyped and cast afterwards, because the same View object is
    // also stored in tvSearchView and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until a re-enable posted to the main thread has run. A fast double tap therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell the six sources apart by getId.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPrintList = Utils.findRequiredViewAsType(source, R.id.rv_print_list, "field 'rvPrintList'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
    btUpdateView = view;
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
    LabelPrintActivity target = this.target;
    // target is nulled before any field is cleared, so a repeated call always throws here, even if
    // an earlier unbind stopped partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these activity fields read null, so code that runs after unbind must not touch
    // them.
    target.ivBack = null;
    target.tvStatus = null;
    target.tv_shopNum = null;
    target.tv_printNum = null;
    target.ll_Shop = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ivScan = null;
    target.rvPrintList = null;
    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.backImageView = null;
    target.btPrint = null;
    target.btUpdate = null;

    // Each anonymous listener holds the activity through target, so removing it drops that
    // reference before the stored view is nulled too.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
  }
}
