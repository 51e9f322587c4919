/*
 * Connects NewAddApplyBillsActivity's view fields to its layout and later undoes that. The
 * constructor looks up each view by id under source and casts it into the activity's field. For
 * the five clickable views it also installs a debouncing listener that forwards to onViewClicked,
 * and keeps each such view so unbind can remove its listener. unbind may run only once and clears
 * both fields and listeners.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewAddApplyBillsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private NewAddApplyBillsActivity target;

  /**
   * These five view references exist only so unbind can detach the click listeners.
   */
  private View backImageViewView;

  private View llSelectStoreView;

  private View btCheckView;

  private View btSaveView;

  private View tvInputProductView;

  /**
   * Searches the activity's whole window decor view, so setContentView must already have run, as
   * onCreate does before binding.
   */
  public NewAddApplyBillsActivity_ViewBinding(NewAddApplyBillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewAddApplyBillsActivity_ViewBinding(final NewAddApplyBillsActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent under source, using the quoted text to name
    // the field in the message; the casting variants also throw when the view is not of the given
    // class.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables after the
    // current one is handled, so a burst of taps reaches onViewClicked once; the view passed
    // through decides the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tvBillsNumber = Utils.findRequiredViewAsType(source, R.id.tv_bills_number, "field 'tvBillsNumber'", TextView.class);
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tvApplyName'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvSelectStore = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_store, "field 'llSelectStore' and method 'onViewClicked'");
    target.llSelectStore = Utils.castView(view, R.id.ll_select_store, "field 'llSelectStore'", LinearLayout.class);
    llSelectStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onViewClicked'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    btCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivScanProduct = Utils.findRequiredViewAsType(source, R.id.iv_scan_product, "field 'ivScanProduct'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_product, "field 'tvInputProduct' and method 'onViewClicked'");
    target.tvInputProduct = Utils.castView(view, R.id.tv_input_product, "field 'tvInputProduct'", TextView.class);
    tvInputProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewAddApplyBillsActivity target = this.target;
    // A second unbind throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a later unbind call detectable.
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvBillsNumber = null;
    target.tvApplyName = null;
    target.tvApplyDate = null;
    target.tvSelectStore = null;
    target.llSelectStore = null;
    target.etRemark = null;
    target.llRemark = null;
    target.rvApplyProduct = null;
    target.btCheck = null;
    target.btSave = null;
    target.ivScanProduct = null;
    target.tvInputProduct = null;
    target.rlTop = null;

    // Each listener captures target, so removing them stops these views from keeping the activity
    // reachable.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    llSelectStoreView.setOnClickListener(null);
    llSelectStoreView = null;
    btCheckView.setOnClickListener(null);
    btCheckView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    tvInputProductView.setOnClickListener(null);
    tvInputProductView = null;
  }
}
