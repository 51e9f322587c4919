/*
 * Binds the views of NewRetailQueryProductActivity's layout to the activity's fields and connects
 * three of them to its onViewClicked handler. One constructor looks everything up under the
 * window's decor view, and the other takes any root view. Each lookup throws if the id is missing
 * or the view has another type. The binding keeps the activity and the three clickable views so
 * that unbind can later null the activity's view fields and detach the listeners. unbind may run
 * only once; a second call throws.
 */
package com.jalrevo.retail.acivity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewRetailQueryProductActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so null here means the binding was
   * already released.
   */
  private NewRetailQueryProductActivity target;

  /**
   * Kept apart from target's fields because unbind nulls those first and still needs these views
   * to remove their click listeners.
   */
  private View backImageViewClick;

  private View ivScanClick;

  private View tvSearchClick;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set or
   * the first required lookup throws.
   */
  public NewRetailQueryProductActivity_ViewBinding(NewRetailQueryProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewRetailQueryProductActivity_ViewBinding(final NewRetailQueryProductActivity target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // The description string only feeds the exception message raised when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the view has another type.
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClick = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onViewClicked.
    // It captures target, which is why unbind must detach it.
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
    // iv_scan also calls onViewClicked, so the handler gets the same call for each clickable view
    // and can only tell them apart by the View passed in.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // tv_search is cast as an ImageView, so the view at that id in the layout must be an ImageView
    // or a subclass for the cast to pass.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.ivShoppingCar = Utils.findRequiredViewAsType(source, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before anything else, so a second call hits
    // the null check and throws instead of running twice.
    NewRetailQueryProductActivity target = this.target;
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
    target.rvLeft = null;
    target.flContent = null;
    target.ivShoppingCar = null;
    target.tvGoodsNum = null;
    target.rlIcon = null;
    target.tvShoppingCarTotal = null;
    target.tvCheck = null;
    target.llRootCheckBottom = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    ivScanClick.setOnClickListener(null);
    ivScanClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
  }
}
