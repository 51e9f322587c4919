/*
 * Connects a StatementInnerConditionsFilterActivity to its layout. The constructor looks up each
 * required view by id and stores it in the activity's matching field. For nine of those views it
 * also keeps the view here and attaches a debouncing click listener that forwards to the
 * activity's onViewClicked. unbind reverses this: it clears the activity's fields, then detaches
 * and drops the nine kept listener views. It may run only once, because a second call finds target
 * null and throws.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * The nine ...View fields duplicate views the activity also holds; they exist because unbind nulls
 * the activity's fields before it removes the listeners.
 */
public class StatementInnerConditionsFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is how a repeated
   * unbind is detected.
   */
  private StatementInnerConditionsFilterActivity target;

  /**
   * Kept only so unbind can call setOnClickListener(null) on this view after the activity's
   * backImageView field has been cleared.
   */
  private View backImageViewView;

  private View tvSelectDateEndView;

  private View tvSelectDateView;

  private View llSelectCategoryView;

  private View llSelectClientView;

  private View llSelectBrandView;

  private View btResetView;

  private View btFinishView;

  private View llSelectStoreView;

  public StatementInnerConditionsFilterActivity_ViewBinding(
      StatementInnerConditionsFilterActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole window. The
    // activity must already have set its content view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public StatementInnerConditionsFilterActivity_ViewBinding(
      final StatementInnerConditionsFilterActivity target, View source) {
    // Each Utils.findRequiredView call throws when the id is absent, and castView throws when the
    // view is not of the given class. The quoted string names the field in that error message.
    this.target = target;

    // Reused for every clickable view: it is found once, cast into the activity's field, kept in
    // the matching ...View field, and then given a listener.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Every listener forwards the clicked view p0 to the same onViewClicked, so the activity's
    // single handler must tell the views apart by the view it receives. The debouncing base class
    // drops repeated clicks that arrive before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_date_end, "field 'tvSelectDateEnd' and method 'onViewClicked'");
    target.tvSelectDateEnd = Utils.castView(view, R.id.tv_select_date_end, "field 'tvSelectDateEnd'", TextView.class);
    tvSelectDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener, such as llSelectDate and the hint TextViews, are only
    // assigned to fields; unbind clears them but has nothing to detach.
    target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", RelativeLayout.class);
    target.tvSelectCategory = Utils.findRequiredViewAsType(source, R.id.tv_select_category, "field 'tvSelectCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_category, "field 'llSelectCategory' and method 'onViewClicked'");
    target.llSelectCategory = Utils.castView(view, R.id.ll_select_category, "field 'llSelectCategory'", LinearLayout.class);
    llSelectCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // categoryline is bound as a plain View with no cast, so any view class in the layout is
    // accepted.
    target.categoryline = Utils.findRequiredView(source, R.id.categoryline, "field 'categoryline'");
    target.tvClientHint = Utils.findRequiredViewAsType(source, R.id.tv_client_hint, "field 'tvClientHint'", TextView.class);
    target.tvSelectClient = Utils.findRequiredViewAsType(source, R.id.tv_select_client, "field 'tvSelectClient'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_client, "field 'llSelectClient' and method 'onViewClicked'");
    target.llSelectClient = Utils.castView(view, R.id.ll_select_client, "field 'llSelectClient'", LinearLayout.class);
    llSelectClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'tvSelectBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_brand, "field 'llSelectBrand' and method 'onViewClicked'");
    target.llSelectBrand = Utils.castView(view, R.id.ll_select_brand, "field 'llSelectBrand'", LinearLayout.class);
    llSelectBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategoryHint = Utils.findRequiredViewAsType(source, R.id.tv_category_hint, "field 'tvCategoryHint'", TextView.class);
    target.tvBrandHint = Utils.findRequiredViewAsType(source, R.id.tv_brand_hint, "field 'tvBrandHint'", TextView.class);
    // The activity names these store fields with underscores, while the kept listener reference
    // here is llSelectStoreView; unbind must null the former and detach the latter.
    target.tv_select_store = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'tv_select_store'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_store, "field 'll_select_store' and method 'onViewClicked'");
    target.ll_select_store = Utils.castView(view, R.id.ll_select_store, "field 'll_select_store'", LinearLayout.class);
    llSelectStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatementInnerConditionsFilterActivity target = this.target;
    // The IllegalStateException makes a second unbind fail loudly instead of dereferencing views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding counts as used even if a later step
    // throws.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer references the view
    // hierarchy after unbinding.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvSelectDateEnd = null;
    target.tvSelectDate = null;
    target.llSelectDate = null;
    target.tvSelectCategory = null;
    target.llSelectCategory = null;
    target.categoryline = null;
    target.tvClientHint = null;
    target.tvSelectClient = null;
    target.llSelectClient = null;
    target.tvSelectBrand = null;
    target.llSelectBrand = null;
    target.btReset = null;
    target.btFinish = null;
    target.tvCategoryHint = null;
    target.tvBrandHint = null;
    target.tv_select_store = null;
    target.ll_select_store = null;

    // Listeners are removed through the kept references because the activity's fields are already
    // null at this point. Removing them also drops the anonymous listeners, each of which captures
    // target.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvSelectDateEndView.setOnClickListener(null);
    tvSelectDateEndView = null;
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
    llSelectCategoryView.setOnClickListener(null);
    llSelectCategoryView = null;
    llSelectClientView.setOnClickListener(null);
    llSelectClientView = null;
    llSelectBrandView.setOnClickListener(null);
    llSelectBrandView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
    llSelectStoreView.setOnClickListener(null);
    llSelectStoreView = null;
  }
}
