/*
 * Connects the views of the stock adjust update layout to fields of StockAdjustUpdateActivity and
 * sends clicks on ten of those views to the activity's onViewClicked method. Construction performs
 * every lookup, cast and listener registration in one pass. unbind reverses this by nulling the
 * activity's view fields and removing each listener, and it may run only once. Compared with the
 * requisition binding, it stores the back image and the root head layout in fields and binds no
 * employer row.
 */
package com.jalrevo.activity.stockadjust;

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

public class StockAdjustUpdateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null marks the binding as cleared.
   */
  private StockAdjustUpdateActivity target;

  /**
   * Views that received a click listener, kept so that unbind can remove the listeners. Every one
   * of them is also assigned to an activity field.
   */
  private View backImageViewClick;

  private View rightFunction1TextViewClick;

  private View tvStoreNameClick;

  private View ivStoreTextClick;

  private View tvIntroNameClick;

  private View ivIntroTextClick;

  private View ivScanClick;

  private View tvInputClick;

  private View ivShoppingCarClick;

  private View tvCheckClick;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or the first lookup fails.
   */
  public StockAdjustUpdateActivity_ViewBinding(StockAdjustUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the ButterKnife Utils call throw
   * IllegalStateException naming the quoted field. Bindings done before the failing one remain,
   * and later ones never happen.
   */
  public StockAdjustUpdateActivity_ViewBinding(final StockAdjustUpdateActivity target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Here the back image is both stored in backImageView and given a listener, using the same
    // view instance for both.
    View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClick = view;
    // The debouncing listener ignores a click that comes before its main-thread re-enable callback
    // runs. Its flag is shared across all such listeners, so two quick taps on different views in
    // this screen count only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked must distinguish the ten
        // clickable sources by the view it receives.
        target.onViewClicked(p0);
      }
    });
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
    // The root head layout is required to be a ConstraintLayout. Any other class under this id
    // makes the cast inside Utils throw.
    target.rootHeadLayout = Utils.findRequiredViewAsType(source, R.id.root_head_layout, "field 'rootHeadLayout'", ConstraintLayout.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.clBillDetail = Utils.findRequiredViewAsType(source, R.id.cl_bill_detail, "field 'clBillDetail'", ConstraintLayout.class);
    target.tvStoreText = Utils.findRequiredViewAsType(source, R.id.tv_store_text, "field 'tvStoreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    tvStoreNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_text, "field 'ivStoreText' and method 'onViewClicked'");
    target.ivStoreText = Utils.castView(view, R.id.iv_store_text, "field 'ivStoreText'", ImageView.class);
    ivStoreTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View without a cast, so any view class under view_store is accepted, and
    // the same holds for view_intro.
    target.viewStore = Utils.findRequiredView(source, R.id.view_store, "field 'viewStore'");
    target.tvIntroText = Utils.findRequiredViewAsType(source, R.id.tv_intro_text, "field 'tvIntroText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_intro_name, "field 'tvIntroName' and method 'onViewClicked'");
    target.tvIntroName = Utils.castView(view, R.id.tv_intro_name, "field 'tvIntroName'", TextView.class);
    tvIntroNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_intro_text, "field 'ivIntroText' and method 'onViewClicked'");
    target.ivIntroText = Utils.castView(view, R.id.iv_intro_text, "field 'ivIntroText'", ImageView.class);
    ivIntroTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewIntro = Utils.findRequiredView(source, R.id.view_intro, "field 'viewIntro'");
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    target.clBillModify = Utils.findRequiredViewAsType(source, R.id.cl_bill_modify, "field 'clBillModify'", ConstraintLayout.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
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
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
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
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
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
    // The last binding. llRootCheckBottom gets a field but no listener, so unbind only nulls it.
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy of target so the activity's fields can still be cleared after this.target
    // is reset.
    StockAdjustUpdateActivity target = this.target;
    // Calling unbind a second time throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field releases the activity's hold on the view hierarchy.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rootHeadLayout = null;
    target.tvBillNumber = null;
    target.tvHandlerName = null;
    target.tvBillDate = null;
    target.clBillDetail = null;
    target.tvStoreText = null;
    target.tvStoreName = null;
    target.ivStoreText = null;
    target.viewStore = null;
    target.tvIntroText = null;
    target.tvIntroName = null;
    target.ivIntroText = null;
    target.viewIntro = null;
    target.etScan = null;
    target.clBillModify = null;
    target.etMark = null;
    target.tvInprice = null;
    target.tvPresent = null;
    target.tvSend = null;
    target.llTitle = null;
    target.rvApplyProduct = null;
    target.ivScan = null;
    target.tvInput = null;
    target.rlContent = null;
    target.ivShoppingCar = null;
    target.tvGoodsNum = null;
    target.rlIcon = null;
    target.tvShoppingCarTotal = null;
    target.tvCheck = null;
    target.llRootCheckBottom = null;

    // Removing each listener breaks the link from the view back to the activity, which every
    // anonymous listener captures through the final target. Nulling the field then drops the
    // binding's reference to the view.
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    rightFunction1TextViewClick.setOnClickListener(null);
    rightFunction1TextViewClick = null;
    tvStoreNameClick.setOnClickListener(null);
    tvStoreNameClick = null;
    ivStoreTextClick.setOnClickListener(null);
    ivStoreTextClick = null;
    tvIntroNameClick.setOnClickListener(null);
    tvIntroNameClick = null;
    ivIntroTextClick.setOnClickListener(null);
    ivIntroTextClick = null;
    ivScanClick.setOnClickListener(null);
    ivScanClick = null;
    tvInputClick.setOnClickListener(null);
    tvInputClick = null;
    ivShoppingCarClick.setOnClickListener(null);
    ivShoppingCarClick = null;
    tvCheckClick.setOnClickListener(null);
    tvCheckClick = null;
  }
}
