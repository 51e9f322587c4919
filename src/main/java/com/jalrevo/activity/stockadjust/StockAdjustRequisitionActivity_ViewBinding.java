/*
 * Connects the views of the stock adjust requisition layout to fields of
 * StockAdjustRequisitionActivity and sends clicks on eleven of those views to the activity's
 * onViewClicked method. The constructor does every lookup, cast and listener registration in a
 * single pass over the view tree. unbind undoes this by nulling the activity's view fields and
 * detaching every listener it registered. The two calls must run in that order, and unbind may run
 * only once per binding object.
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

public class StockAdjustRequisitionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and reset to null by unbind, and that
   * null is how a repeated unbind is detected.
   */
  private StockAdjustRequisitionActivity target;

  /**
   * Each *Click field keeps the view a listener was attached to, so unbind can detach it later.
   * backImageViewClick is the only one whose view is not also stored in an activity field.
   */
  private View rightFunction1TextViewClick;

  private View tvStoreNameClick;

  private View ivStoreTextClick;

  private View tvIntroNameClick;

  private View ivIntroTextClick;

  private View ivScanClick;

  private View tvInputClick;

  private View ivShoppingCarClick;

  private View tvCheckClick;

  private View llEmployerClick;

  private View backImageViewClick;

  /**
   * Binds against the window's decor view, so the lookups only succeed once the activity's content
   * view has been set. If this runs earlier, the first required lookup throws.
   */
  public StockAdjustRequisitionActivity_ViewBinding(StockAdjustRequisitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks the views up under source in a fixed order. If an id is absent, or its view is not of
   * the requested class, the ButterKnife Utils call throws IllegalStateException that includes the
   * quoted description. Fields and listeners set before that point stay in place, and nothing
   * after it is bound.
   */
  public StockAdjustRequisitionActivity_ViewBinding(final StockAdjustRequisitionActivity target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    // A clickable view is fetched once as a plain View and then cast for the field, so the same
    // instance gets both the field assignment and the listener.
    View view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewClick = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable callback has run
    // on the main thread, which filters rapid double taps. The enabled flag is shared by all such
    // listeners, so a tap on a different bound view is also dropped during that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the eleven
        // sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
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
    // viewStore, and viewIntro below, are stored as plain View with no cast, so a view of any
    // class under those ids is accepted.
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
    // The id and the field keep the capitalised Employer spelling. The quoted description only
    // appears in the exception message if this lookup fails.
    target.tv_Employer = Utils.findRequiredViewAsType(source, R.id.tv_Employer, "field 'tv_Employer'", TextView.class);
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_Employer, "field 'llEmployer' and method 'onViewClicked'");
    target.llEmployer = Utils.castView(view, R.id.ll_Employer, "field 'llEmployer'", LinearLayout.class);
    llEmployerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is bound for clicks only. No activity field receives it, so after this point
    // it is reachable only through backImageViewClick.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still reaches the
    // activity.
    StockAdjustRequisitionActivity target = this.target;
    // A second call finds target already null and throws instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree, so the views can be
    // released even while the activity object is still held.
    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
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
    target.tv_Employer = null;
    target.llRootCheckBottom = null;
    target.llEmployer = null;

    // Each anonymous listener holds the final target. Detaching it stops the view from keeping the
    // activity reachable, and nulling the *Click field drops this object's own reference to the
    // view.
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
    llEmployerClick.setOnClickListener(null);
    llEmployerClick = null;
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
  }
}
