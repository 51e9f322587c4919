/*
 * Binds the views of a SerialNumProDetailsActivity3 layout to that activity's fields and sends
 * clicks on seven of them to its onViewClicked method, following ButterKnife's Unbinder contract.
 * The constructor finds each view by resource id under a source view and casts it to the field's
 * type. For each clickable view it also keeps the View in a private field and attaches a listener.
 * unbind later clears every target field and detaches those listeners, and it can run only once.
 */
package com.jalrevo.view.activity;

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

public class SerialNumProDetailsActivity3_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private SerialNumProDetailsActivity3 target;

  /**
   * Holds the same View as target.iv_delete_mobile, like the six View fields below. unbind nulls
   * the target fields first, so it needs these fields to remove the click listeners.
   */
  private View ivDeleteMobileView;

  private View backImageViewView;

  private View ivScanView;

  private View tvCheckListView;

  private View tvSearchView;

  private View tvAddView;

  private View tvTrueView;

  public SerialNumProDetailsActivity3_ViewBinding(SerialNumProDetailsActivity3 target) {
    // The window's decor view is the lookup root, so every id below must already be in the
    // window's hierarchy when this runs. The content view therefore has to be set before binding,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SerialNumProDetailsActivity3_ViewBinding(final SerialNumProDetailsActivity3 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // Clickable views are fetched untyped first, so the same instance can be cast for the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_mobile, "field 'iv_delete_mobile' and method 'onViewClicked'");
    target.iv_delete_mobile = Utils.castView(view, R.id.iv_delete_mobile, "field 'iv_delete_mobile'", ImageView.class);
    ivDeleteMobileView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread has handled the current one. The activity tells the clicked view apart by
    // the id of p0.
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
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // tv_search is cast to ImageView, so the element with this id in the layout must be an
    // ImageView or a subclass, or castView throws.
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_true, "field 'tv_true' and method 'onViewClicked'");
    target.tv_true = Utils.castView(view, R.id.tv_true, "field 'tv_true'", TextView.class);
    tvTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
    target.ll_inPrice = Utils.findRequiredViewAsType(source, R.id.ll_inPrice, "field 'll_inPrice'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // The field name differs from the resource id serial_num_recyclerView, and the lookup goes by
    // the id.
    target.serialNumRecyclerView = Utils.findRequiredViewAsType(source, R.id.serial_num_recyclerView, "field 'serialNumRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SerialNumProDetailsActivity3 target = this.target;
    // A repeated unbind fails fast here instead of nulling fields and removing listeners a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    // Nulling drops the activity's references to its views. Any activity code that reads these
    // fields after unbind gets null.
    target.titleTextView = null;
    target.tv_right = null;
    target.iv_delete_mobile = null;
    target.backImageView = null;
    target.iv_scan = null;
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
    target.tv_zs = null;
    target.ll_inPrice = null;
    target.ll_content = null;
    target.serialNumRecyclerView = null;

    // Listeners are removed through the stored View fields because the target fields are already
    // null. Each anonymous listener holds the activity, so a listener left in place would keep the
    // activity reachable from its view.
    ivDeleteMobileView.setOnClickListener(null);
    ivDeleteMobileView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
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
