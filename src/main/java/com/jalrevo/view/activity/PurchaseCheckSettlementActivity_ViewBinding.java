/*
 * Connects PurchaseCheckSettlementActivity's fields to the views of its layout and clears them
 * again. The constructor looks up each id under a source view, casts the view to the field's type
 * and assigns it. The back image, three rows and the settlement button also get a debounced
 * listener that hands the clicked view to target.onViewClicked. Those five views are stored here
 * as well, so unbind can remove their listeners after it has nulled the activity's fields. Build
 * the binding once, after the layout is set, and unbind it once.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * ButterKnife binding: fills PurchaseCheckSettlementActivity's 36 view fields and routes clicks on
 * 5 views to onViewClicked by id, and clears them in unbind.
 */
public class PurchaseCheckSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here makes a second unbind throw.
   */
  private PurchaseCheckSettlementActivity target;

  /**
   * These five references exist only so unbind can detach the listeners, since the activity fields
   * are nulled before that step.
   */
  private View backImageViewView;
  private View llPayAdvanceView;
  private View llRootPayWayView;
  private View llRootBankView;
  private View btSettlementView;

  @UiThread
  public PurchaseCheckSettlementActivity_ViewBinding(PurchaseCheckSettlementActivity target) {
    // The decor view spans the whole window, so setContentView must run first, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCheckSettlementActivity_ViewBinding(final PurchaseCheckSettlementActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view throws here and stops construction, leaving every later field
    // unassigned.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a listener are only assigned; this class sets no text, visibility or input
    // handling on them.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvGrocersName = Utils.findRequiredViewAsType(source, R.id.tv_grocers_name, "field 'tvGrocersName'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvCreateBillTime = Utils.findRequiredViewAsType(source, R.id.tv_create_bill_time, "field 'tvCreateBillTime'", TextView.class);
    target.tvCheckBillTime = Utils.findRequiredViewAsType(source, R.id.tv_check_bill_time, "field 'tvCheckBillTime'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvCurrentBillAmt = Utils.findRequiredViewAsType(source, R.id.tv_current_bill_amt, "field 'tvCurrentBillAmt'", TextView.class);
    target.tvWaitAmt = Utils.findRequiredViewAsType(source, R.id.tv_wait_amt, "field 'tvWaitAmt'", TextView.class);
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.tvHasPay = Utils.findRequiredViewAsType(source, R.id.tv_hasPay, "field 'tvHasPay'", TextView.class);
    target.tvHasPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_money, "field 'tvHasPayMoney'", TextView.class);
    target.llAdvance = Utils.findRequiredViewAsType(source, R.id.ll_advance, "field 'llAdvance'", LinearLayout.class);
    // viewAdvance is fetched without a cast, so view_advance may be any kind of View in the
    // layout.
    target.viewAdvance = Utils.findRequiredView(source, R.id.view_advance, "field 'viewAdvance'");
    target.llWaitPrice = Utils.findRequiredViewAsType(source, R.id.ll_wait_price, "field 'llWaitPrice'", LinearLayout.class);
    // The row itself holds the listener, so onViewClicked sees the id ll_pay_advance, not the id
    // of a child inside it.
    view = Utils.findRequiredView(source, R.id.ll_pay_advance, "field 'llPayAdvance' and method 'onViewClicked'");
    target.llPayAdvance = Utils.castView(view, R.id.ll_pay_advance, "field 'llPayAdvance'", LinearLayout.class);
    llPayAdvanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_advance_money, "field 'tvAdvanceMoney'", TextView.class);
    target.etWaitBalancePrice = Utils.findRequiredViewAsType(source, R.id.et_wait_balance_price, "field 'etWaitBalancePrice'", EditText.class);
    target.llRootWait = Utils.findRequiredViewAsType(source, R.id.ll_root_wait, "field 'llRootWait'", LinearLayout.class);
    target.etFreePay = Utils.findRequiredViewAsType(source, R.id.et_free_pay, "field 'etFreePay'", EditText.class);
    target.etPay = Utils.findRequiredViewAsType(source, R.id.et_pay, "field 'etPay'", EditText.class);
    // The pay-way row is wired the same way: its own id reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_root_pay_way, "field 'llRootPayWay' and method 'onViewClicked'");
    target.llRootPayWay = Utils.castView(view, R.id.ll_root_pay_way, "field 'llRootPayWay'", LinearLayout.class);
    llRootPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.ivPayWay = Utils.findRequiredViewAsType(source, R.id.iv_pay_way, "field 'ivPayWay'", ImageView.class);
    // The bank row likewise reports ll_root_bank to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_root_bank, "field 'llRootBank' and method 'onViewClicked'");
    target.llRootBank = Utils.castView(view, R.id.ll_root_bank, "field 'llRootBank'", LinearLayout.class);
    llRootBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvOldBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_bill_number, "field 'tvOldBillNumber'", TextView.class);
    target.tvCurrentDebt = Utils.findRequiredViewAsType(source, R.id.tv_current_debt, "field 'tvCurrentDebt'", TextView.class);
    // btPrint is only assigned. This binding gives it no listener, so its clicks are not routed to
    // onViewClicked.
    target.btPrint = Utils.findRequiredViewAsType(source, R.id.bt_print, "field 'btPrint'", Button.class);
    // The settlement button's listener shares the debounce, so a fast double tap calls
    // onViewClicked once.
    view = Utils.findRequiredView(source, R.id.bt_settlement, "field 'btSettlement' and method 'onViewClicked'");
    target.btSettlement = Utils.castView(view, R.id.bt_settlement, "field 'btSettlement'", Button.class);
    btSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup; it still throws if tv_debt_flag is missing.
    target.tvDebtFlag = Utils.findRequiredViewAsType(source, R.id.tv_debt_flag, "field 'tvDebtFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the activity can still be cleared after this.target is nulled.
    PurchaseCheckSettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, code in the activity that reads these fields gets null.
    target.backImageView = null;
    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.tvBillNumber = null;
    target.tvGrocersName = null;
    target.tvSaleName = null;
    target.tvHandlerName = null;
    target.tvCreateBillTime = null;
    target.tvCheckBillTime = null;
    target.llTop = null;
    target.tvCurrentBillAmt = null;
    target.tvWaitAmt = null;
    target.tvWaitPay = null;
    target.tvHasPay = null;
    target.tvHasPayMoney = null;
    target.llAdvance = null;
    target.viewAdvance = null;
    target.llWaitPrice = null;
    target.llPayAdvance = null;
    target.tvAdvanceMoney = null;
    target.etWaitBalancePrice = null;
    target.llRootWait = null;
    target.etFreePay = null;
    target.etPay = null;
    target.llRootPayWay = null;
    target.tvPayWay = null;
    target.ivPayWay = null;
    target.llRootBank = null;
    target.tvBank = null;
    target.etRemark = null;
    target.tvOldBillNumber = null;
    target.tvCurrentDebt = null;
    target.btPrint = null;
    target.btSettlement = null;
    target.tvDebtFlag = null;

    // The stored views are separate from the nulled activity fields, so they are still available
    // here to remove the listeners.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    llPayAdvanceView.setOnClickListener(null);
    llPayAdvanceView = null;
    llRootPayWayView.setOnClickListener(null);
    llRootPayWayView = null;
    llRootBankView.setOnClickListener(null);
    llRootBankView = null;
    btSettlementView.setOnClickListener(null);
    btSettlementView = null;
  }
}
