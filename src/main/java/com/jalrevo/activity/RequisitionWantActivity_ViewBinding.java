/*
 * Binds RequisitionWantActivity's view fields to the views with matching resource ids and attaches
 * debounced click listeners to the back image and to the update, print, one, two and three
 * buttons. Every listener forwards to the activity's onViewClicked. Construction has to follow
 * setContentView, since each required lookup throws when the id is missing or the view's type does
 * not match the field. unbind nulls the same fields, removes the six listeners and clears the
 * target, so calling it again throws IllegalStateException.
 */
package com.jalrevo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Holds the bound activity plus a handle on each view that carries a listener, which is the state
 * unbind needs.
 */
public class RequisitionWantActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone.
   */
  private RequisitionWantActivity target;

  /**
   * Stored only so unbind can call setOnClickListener(null) on this view later.
   */
  private View viewBackImageView;

  private View viewBtUpdate;

  private View viewBtPrint;

  private View viewBtOne;

  private View viewBtTwo;

  private View viewBtThree;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's layout is
   * reachable once content is set.
   */
  public RequisitionWantActivity_ViewBinding(RequisitionWantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fills the matching activity field in order; an exception part-way through leaves
   * the fields before it assigned and the rest unset.
   */
  public RequisitionWantActivity_ViewBinding(final RequisitionWantActivity target, View source) {
    this.target = target;

    // Holds the current clickable view between the cast into the field and the listener
    // attachment.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // findRequiredView fails with a message naming both the field and onViewClicked, so a layout
    // missing this id reports the handler as well.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImageView = view;
    // Debouncing ignores repeat taps that arrive before the previous click is re-enabled, so one
    // quick double tap triggers a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clicked view forwards here, so onViewClicked must distinguish the six sources by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tvClient'", TextView.class);
    target.tvGrocers = Utils.findRequiredViewAsType(source, R.id.tv_grocers, "field 'tvGrocers'", TextView.class);
    target.llGrocers = Utils.findRequiredViewAsType(source, R.id.ll_grocers, "field 'llGrocers'", LinearLayout.class);
    target.tvStoreTips = Utils.findRequiredViewAsType(source, R.id.tv_store_tips, "field 'tvStoreTips'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.llSaleName = Utils.findRequiredViewAsType(source, R.id.ll_sale_name, "field 'llSaleName'", LinearLayout.class);
    // Typed as TextView, so the layout may hold an EditText or any other TextView subclass under
    // this id.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvApplyBillTips = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill_tips, "field 'tvApplyBillTips'", TextView.class);
    target.tvApplyBill = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill, "field 'tvApplyBill'", TextView.class);
    target.llApplyBill = Utils.findRequiredViewAsType(source, R.id.ll_apply_bill, "field 'llApplyBill'", LinearLayout.class);
    // Like the back image, this button is both a field and a click source, so it goes through
    // findRequiredView plus castView instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
    viewBtUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    viewBtPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotals = Utils.findRequiredViewAsType(source, R.id.tv_totals, "field 'tvTotals'", TextView.class);
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    // btCheck and btSave are looked up without a listener, so unbind has no handle for them and
    // does not touch their listeners.
    target.btCheck = Utils.findRequiredViewAsType(source, R.id.bt_check, "field 'btCheck'", Button.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.llTwoBt = Utils.findRequiredViewAsType(source, R.id.ll_two_bt, "field 'llTwoBt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_one, "field 'btOne' and method 'onViewClicked'");
    target.btOne = Utils.castView(view, R.id.bt_one, "field 'btOne'", Button.class);
    viewBtOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_two, "field 'btTwo' and method 'onViewClicked'");
    target.btTwo = Utils.castView(view, R.id.bt_two, "field 'btTwo'", Button.class);
    viewBtTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_three, "field 'btThree' and method 'onViewClicked'");
    target.btThree = Utils.castView(view, R.id.bt_three, "field 'btThree'", Button.class);
    viewBtThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llThreeBt = Utils.findRequiredViewAsType(source, R.id.ll_three_bt, "field 'llThreeBt'", LinearLayout.class);
  }

  /**
   * Intended for a single call; after it the activity's view fields are null.
   */
  @Override
  public void unbind() {
    // Reading into a local and nulling the field before any other work lets a repeated call throw
    // at once.
    RequisitionWantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvBillNumber = null;
    target.tvHandlerName = null;
    target.tvBillDate = null;
    target.rlTop = null;
    target.tvClient = null;
    target.tvGrocers = null;
    target.llGrocers = null;
    target.tvStoreTips = null;
    target.tvStore = null;
    target.llStore = null;
    target.tvSaleName = null;
    target.llSaleName = null;
    target.etRemark = null;
    target.scrollView = null;
    target.tvInprice = null;
    target.tvPresent = null;
    target.llTitle = null;
    target.rvApplyProduct = null;
    target.tvSale = null;
    target.tvSend = null;
    target.tvApplyBillTips = null;
    target.tvApplyBill = null;
    target.llApplyBill = null;
    target.btUpdate = null;
    target.btPrint = null;
    target.tvTotals = null;
    target.llBt = null;
    target.btCheck = null;
    target.btSave = null;
    target.llTwoBt = null;
    target.btOne = null;
    target.btTwo = null;
    target.btThree = null;
    target.llThreeBt = null;

    // Uses the stored handles because the activity fields are already null; removing the listeners
    // releases their captured reference to the activity.
    viewBackImageView.setOnClickListener(null);
    viewBackImageView = null;
    viewBtUpdate.setOnClickListener(null);
    viewBtUpdate = null;
    viewBtPrint.setOnClickListener(null);
    viewBtPrint = null;
    viewBtOne.setOnClickListener(null);
    viewBtOne = null;
    viewBtTwo.setOnClickListener(null);
    viewBtTwo = null;
    viewBtThree.setOnClickListener(null);
    viewBtThree = null;
  }
}
