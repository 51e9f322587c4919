/*
 * Binds StockTalkingNotCheckActivity to its layout in the same way as the other binding. Each
 * required view is looked up by id from the source view and stored in the activity's field. The
 * back image, the search icon and the new-bill button get debouncing listeners that forward the
 * tapped view to onViewClicked. unbind nulls those fields and removes the listeners; a null target
 * marks the binding as released, so a second unbind throws. Lookups throw if an id is missing or
 * has the wrong view type, so the layout set in onCreate must contain every id used here.
 */
package com.jalrevo.view.activity;

import android.support.constraint.ConstraintLayout;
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
import com.jalrevo.view.widget.RBCallbkRecyclerView;

public class StockTalkingNotCheckActivity_ViewBinding implements Unbinder {
  private StockTalkingNotCheckActivity target;
  private View backImageViewClick;
  private View tvSearchClick;
  /**
   * The views that received click listeners are held here so unbind can detach them.
   */
  private View btOpenNewBillsClick;

  public StockTalkingNotCheckActivity_ViewBinding(StockTalkingNotCheckActivity target) {
    // The decor view is the search root, so ids resolve anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public StockTalkingNotCheckActivity_ViewBinding(final StockTalkingNotCheckActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rootHeadLayout = Utils.findRequiredViewAsType(source, R.id.root_head_layout, "field 'rootHeadLayout'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // ivScan is bound as a plain field, with no listener on this screen.
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // tv_search is cast to ImageView despite its field name, so the layout must place an ImageView
    // there or castView throws.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The recycler must be an RBCallbkRecyclerView, because the activity relies on its
    // reach-bottom callback for paging.
    target.rvSelectNotCheckBills = Utils.findRequiredViewAsType(source, R.id.rv_select_not_check_bills, "field 'rvSelectNotCheckBills'", RBCallbkRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_open_new_bills, "field 'btOpenNewBills' and method 'onViewClicked'");
    target.btOpenNewBills = Utils.castView(view, R.id.bt_open_new_bills, "field 'btOpenNewBills'", Button.class);
    btOpenNewBillsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a repeated call throws IllegalStateException instead of running twice.
   */
  @Override
  public void unbind() {
    StockTalkingNotCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rootHeadLayout = null;
    target.ivBack = null;
    target.etSearch = null;
    target.ivScan = null;
    target.tvSearch = null;
    target.llRoot = null;
    target.rvSelectNotCheckBills = null;
    target.btOpenNewBills = null;

    // Detaching the listeners drops the views' references to the activity captured by the
    // anonymous listeners.
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    btOpenNewBillsClick.setOnClickListener(null);
    btOpenNewBillsClick = null;
  }
}
