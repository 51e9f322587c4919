/*
 * Connects twenty fields of SerialNumProDetailsActivity2 to views in its layout and sends clicks
 * on seven of them to the activity's onViewClicked. Views are found by id under the given source
 * view, and lookup fails if a required view is absent or has the wrong type. Each clickable view
 * is also kept in a field here. unbind later nulls every activity field, removes the seven
 * listeners and clears target, so a second call is rejected.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SerialNumProDetailsActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private SerialNumProDetailsActivity2 target;

  /**
   * These seven fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View backImageViewView;

  private View ivScanView;

  private View ivDeleteMobileView;

  private View tvCheckListView;

  private View tvSearchView;

  private View tvAddView;

  private View tvTrueView;

  @UiThread
  public SerialNumProDetailsActivity2_ViewBinding(SerialNumProDetailsActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerialNumProDetailsActivity2_ViewBinding(final SerialNumProDetailsActivity2 target,
      View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType. Views that also take clicks are looked up first,
    // then cast, stored and given a listener.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Every listener forwards to the same onViewClicked, which must tell the buttons apart by view
    // id. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_mobile, "field 'iv_delete_mobile' and method 'onViewClicked'");
    target.iv_delete_mobile = Utils.castView(view, R.id.iv_delete_mobile, "field 'iv_delete_mobile'", ImageView.class);
    ivDeleteMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The product image and unit views are bound for display only, with no click handling.
    target.shop_img = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shop_img'", ImageView.class);
    target.shop_unit = Utils.findRequiredViewAsType(source, R.id.shop_unit, "field 'shop_unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_list, "field 'tv_check_list' and method 'onViewClicked'");
    target.tv_check_list = Utils.castView(view, R.id.tv_check_list, "field 'tv_check_list'", TextView.class);
    tvCheckListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text and both price inputs are bound as EditText fields without listeners.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.et_new_price = Utils.findRequiredViewAsType(source, R.id.et_new_price, "field 'et_new_price'", EditText.class);
    target.et_buy_price = Utils.findRequiredViewAsType(source, R.id.et_buy_price, "field 'et_buy_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_code = Utils.findRequiredViewAsType(source, R.id.shop_code, "field 'shop_code'", TextView.class);
    // The confirm view is both stored in tv_true and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_true, "field 'tv_true' and method 'onViewClicked'");
    target.tv_true = Utils.castView(view, R.id.tv_true, "field 'tv_true'", TextView.class);
    tvTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_inPrice = Utils.findRequiredViewAsType(source, R.id.ll_inPrice, "field 'll_inPrice'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // The list uses the serial_num_recyclerView id, the same id SerialNumActivity binds.
    target.serialNumRecyclerView = Utils.findRequiredViewAsType(source, R.id.serial_num_recyclerView, "field 'serialNumRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerialNumProDetailsActivity2 target = this.target;
    // A second unbind stops here, before the listener fields, already null, would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty view fields are cleared, so the activity holds no view references after
    // unbinding.
    target.titleTextView = null;
    target.tv_right = null;
    target.backImageView = null;
    target.iv_scan = null;
    target.iv_delete_mobile = null;
    target.shop_img = null;
    target.shop_unit = null;
    target.tv_check_list = null;
    target.tv_search = null;
    target.et_search = null;
    target.et_new_price = null;
    target.et_buy_price = null;
    target.tv_add = null;
    target.tv_all_num = null;
    target.shop_name = null;
    target.shop_code = null;
    target.tv_true = null;
    target.ll_inPrice = null;
    target.ll_content = null;
    target.serialNumRecyclerView = null;

    // Detaching each listener breaks the link from the view back to the activity, and each field
    // is nulled right after.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivDeleteMobileView.setOnClickListener(null);
    ivDeleteMobileView = null;
    tvCheckListView.setOnClickListener(null);
    tvCheckListView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvTrueView.setOnClickListener(null);
    tvTrueView = null;
  }
}
