/*
 * Binds StockAdjustOtherActivity's thirty-five view fields by id and routes clicks from eleven
 * views to the single handler target.onViewClicked, passing the clicked view. The constructor runs
 * its lookups in a fixed order. Each click-bound view is found once as a View, cast into the
 * activity's field, kept in a private field here and given a DebouncingOnClickListener. unbind
 * nulls the activity's fields, then uses the private fields to remove every listener so the views
 * stop holding the activity. The back icon is the one click source with no field on the activity,
 * so it lives only in backImageViewView.
 */
package com.jalrevo.activity.stockadjust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * ButterKnife binding: fills StockAdjustOtherActivity's 35 view fields and routes clicks on 11
 * views to onViewClicked by id, and clears them in unbind.
 */
public class StockAdjustOtherActivity_ViewBinding implements Unbinder {
  private StockAdjustOtherActivity target;

  /**
   * One private field per click-bound view. unbind needs them because the activity's own fields
   * are already null by the time the listeners are removed.
   */
  private View rightFunction1TextViewView;
  private View ivScanView;
  private View tvInputView;
  private View ivShoppingCarView;
  private View tvCheckView;
  private View llEmployerView;
  private View tvIntroNameView;
  private View ivIntroTextView;
  private View tvStoreNameView;
  private View ivStoreTextView;
  private View backImageViewView;

  /**
   * The decor view is the root, so the content layout must be set before this runs; every lookup
   * is required and throws IllegalStateException if its id is missing.
   */
  @UiThread
  public StockAdjustOtherActivity_ViewBinding(StockAdjustOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it; that capture is what unbind later
   * releases.
   */
  @UiThread
  public StockAdjustOtherActivity_ViewBinding(final StockAdjustOtherActivity target, View source) {
    this.target = target;

    View view;
    // rightFunction2TextView is bound as a field only and gets no listener here.
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    // The description names both the field and the method, so a missing id reports this view as
    // needed for both.
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ButterKnife's debouncing listener calls doClick only while clicks are enabled. After one
        // click, further debounced clicks anywhere are dropped until a re-enable step posted to
        // the main thread has run.
        target.onViewClicked(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_input is a TextView that takes clicks like the icons do; onViewClicked receives it as p0.
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only lookups between the click bindings still throw on a missing id, so a failure here
    // leaves the later fields and listeners unset.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shopping_car, "field 'ivShoppingCar' and method 'onViewClicked'");
    target.ivShoppingCar = Utils.castView(view, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    ivShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
    // The check action is bound as a TextView, so this cast requires tv_check to be a TextView in
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.clBillDetail = Utils.findRequiredViewAsType(source, R.id.cl_bill_detail, "field 'clBillDetail'", ConstraintLayout.class);
    // employer_text and tv_Employer keep their field names as they stand; both are bound as plain
    // TextViews without listeners.
    target.employer_text = Utils.findRequiredViewAsType(source, R.id.employer_text, "field 'employer_text'", TextView.class);
    target.tv_Employer = Utils.findRequiredViewAsType(source, R.id.tv_Employer, "field 'tv_Employer'", TextView.class);
    // The whole ll_Employer LinearLayout receives the click, not the text inside it.
    view = Utils.findRequiredView(source, R.id.ll_Employer, "field 'llEmployer' and method 'onViewClicked'");
    target.llEmployer = Utils.castView(view, R.id.ll_Employer, "field 'llEmployer'", LinearLayout.class);
    llEmployerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBillModify = Utils.findRequiredViewAsType(source, R.id.cl_bill_modify, "field 'clBillModify'", ConstraintLayout.class);
    // viewIntro and, further down, viewStore are stored as plain Views, so no type check is made
    // for them.
    target.viewIntro = Utils.findRequiredView(source, R.id.view_intro, "field 'viewIntro'");
    target.tvIntroText = Utils.findRequiredViewAsType(source, R.id.tv_intro_text, "field 'tvIntroText'", TextView.class);
    // Both tv_intro_name and iv_intro_text send clicks to onViewClicked, each passing itself.
    view = Utils.findRequiredView(source, R.id.tv_intro_name, "field 'tvIntroName' and method 'onViewClicked'");
    target.tvIntroName = Utils.castView(view, R.id.tv_intro_name, "field 'tvIntroName'", TextView.class);
    tvIntroNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_intro_text, "field 'ivIntroText' and method 'onViewClicked'");
    target.ivIntroText = Utils.castView(view, R.id.iv_intro_text, "field 'ivIntroText'", ImageView.class);
    ivIntroTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewStore = Utils.findRequiredView(source, R.id.view_store, "field 'viewStore'");
    target.tvStoreText = Utils.findRequiredViewAsType(source, R.id.tv_store_text, "field 'tvStoreText'", TextView.class);
    // As with intro, the store name and its icon are separate click sources with separate
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    tvStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_text, "field 'ivStoreText' and method 'onViewClicked'");
    target.ivStoreText = Utils.castView(view, R.id.iv_store_text, "field 'ivStoreText'", ImageView.class);
    ivStoreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    // et_mark and et_scan must be EditTexts; the cast checks this at bind time.
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    // Only the method is bound for backImageView, so the view goes into backImageViewView alone
    // and the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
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
    StockAdjustOtherActivity target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order here mirrors the constructor. Every field bound there is cleared, including the
    // click-bound ones whose listeners are removed below.
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.titleTextView = null;
    target.ivScan = null;
    target.tvInput = null;
    target.llTitle = null;
    target.rvApplyProduct = null;
    target.tvGoodsNum = null;
    target.ivShoppingCar = null;
    target.tvShoppingCarTotal = null;
    target.tvCheck = null;
    target.llRootCheckBottom = null;
    target.tvBillNumber = null;
    target.tvBillDate = null;
    target.clBillDetail = null;
    target.employer_text = null;
    target.tv_Employer = null;
    target.llEmployer = null;
    target.clBillModify = null;
    target.viewIntro = null;
    target.tvIntroText = null;
    target.tvIntroName = null;
    target.ivIntroText = null;
    target.viewStore = null;
    target.tvStoreText = null;
    target.tvStoreName = null;
    target.ivStoreText = null;
    target.tvHandlerName = null;
    target.etMark = null;
    target.etScan = null;
    target.rlContent = null;
    target.tvInprice = null;
    target.tvPresent = null;
    target.tvSend = null;
    target.rlIcon = null;

    // Each click-bound view, the back icon included, drops its listener and then its reference
    // here, releasing the captured activity.
    rightFunction1TextViewView.setOnClickListener(null);
    rightFunction1TextViewView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    ivShoppingCarView.setOnClickListener(null);
    ivShoppingCarView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    llEmployerView.setOnClickListener(null);
    llEmployerView = null;
    tvIntroNameView.setOnClickListener(null);
    tvIntroNameView = null;
    ivIntroTextView.setOnClickListener(null);
    ivIntroTextView = null;
    tvStoreNameView.setOnClickListener(null);
    tvStoreNameView = null;
    ivStoreTextView.setOnClickListener(null);
    ivStoreTextView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
