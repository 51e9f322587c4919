/*
 * Binds StockTalkingActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the matching activity field. It gives eight clickable views a
 * debouncing listener that forwards the tapped view to the activity's onViewClicked. unbind
 * reverses this by nulling those fields and detaching the listeners, and the target field alone
 * marks whether the binding is still live. A missing id or a wrong view type makes the lookup
 * throw, so the constructor can only succeed once the activity's content view holds every id used
 * here.
 */
package com.jalrevo.view.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class StockTalkingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and cleared by unbind, which uses null here to
   * detect a repeated call.
   */
  private StockTalkingActivity target;
  /**
   * Each view that received a click listener is kept separately, so unbind can detach every
   * listener without relying on the activity fields it has just nulled.
   */
  private View backImageViewClick;
  private View rightFunction1TextViewClick;
  private View llPlanClick;
  private View ivScanClick;
  private View tvInputClick;
  private View ivShoppingCarClick;
  private View tvCheckClick;
  private View llShelfNumberClick;

  public StockTalkingActivity_ViewBinding(StockTalkingActivity target) {
    // Uses the window's decor view as the lookup root, so every id below is searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public StockTalkingActivity_ViewBinding(final StockTalkingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent from source or
    // the view is not of the given class, so a layout change surfaces at bind time rather than
    // later as a null field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Clickable views are found as a plain View first and then cast for the field, so the same
    // reference can carry the listener and be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClick = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked once; the activity tells the views apart by
    // p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rightFunction2TextView is bound without a listener, unlike rightFunction1TextView below, so
    // taps on it never reach onViewClicked.
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootHeadLayout = Utils.findRequiredViewAsType(source, R.id.root_head_layout, "field 'rootHeadLayout'", ConstraintLayout.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCreateMan = Utils.findRequiredViewAsType(source, R.id.tv_create_man, "field 'tvCreateMan'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tvClient'", TextView.class);
    target.tvGrocers = Utils.findRequiredViewAsType(source, R.id.tv_grocers, "field 'tvGrocers'", TextView.class);
    // The whole plan row is the click target, so taps anywhere inside the LinearLayout are
    // forwarded, not only taps on one child view.
    view = Utils.findRequiredView(source, R.id.ll_plan, "field 'llPlan' and method 'onViewClicked'");
    target.llPlan = Utils.castView(view, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    llPlanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    // ivScan, tvInput, ivShoppingCar and tvCheck all share the single onViewClicked entry point,
    // so new behaviour for any of them is added as a case there.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_car, "field 'ivShoppingCar' and method 'onViewClicked'");
    target.ivShoppingCar = Utils.castView(view, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    ivShoppingCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    // The id and the field keep their underscore names, and the description strings repeat them so
    // a lookup error names the right field.
    view = Utils.findRequiredView(source, R.id.ll_ShelfNumber, "field 'll_ShelfNumber' and method 'onViewClicked'");
    target.ll_ShelfNumber = Utils.castView(view, R.id.ll_ShelfNumber, "field 'll_ShelfNumber'", LinearLayout.class);
    llShelfNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ShelfNumber = Utils.findRequiredViewAsType(source, R.id.tv_ShelfNumber, "field 'tv_ShelfNumber'", TextView.class);
  }

  /**
   * Reads and clears target before anything else, so a second call finds null and throws instead
   * of writing into an activity that was already released.
   */
  @Override
  public void unbind() {
    StockTalkingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; this list mirrors the
    // assignments in the constructor, so any view added there needs a matching line here.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rootHeadLayout = null;
    target.tvBillNumber = null;
    target.tvStore = null;
    target.tvType = null;
    target.tvCreateMan = null;
    target.tvCreateTime = null;
    target.rlTop = null;
    target.tvClient = null;
    target.tvGrocers = null;
    target.llPlan = null;
    target.etRemark = null;
    target.tvDelete = null;
    target.llTitle = null;
    target.rvApplyProduct = null;
    target.ivScan = null;
    target.tvInput = null;
    target.ivShoppingCar = null;
    target.tvGoodsNum = null;
    target.tvShoppingCarTotal = null;
    target.tvCheck = null;
    target.llRootCheckBottom = null;
    target.rlIcon = null;
    target.etScan = null;
    target.ll_ShelfNumber = null;
    target.tv_ShelfNumber = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous listener, and the stored view reference is then dropped too.
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    rightFunction1TextViewClick.setOnClickListener(null);
    rightFunction1TextViewClick = null;
    llPlanClick.setOnClickListener(null);
    llPlanClick = null;
    ivScanClick.setOnClickListener(null);
    ivScanClick = null;
    tvInputClick.setOnClickListener(null);
    tvInputClick = null;
    ivShoppingCarClick.setOnClickListener(null);
    ivShoppingCarClick = null;
    tvCheckClick.setOnClickListener(null);
    tvCheckClick = null;
    llShelfNumberClick.setOnClickListener(null);
    llShelfNumberClick = null;
  }
}
