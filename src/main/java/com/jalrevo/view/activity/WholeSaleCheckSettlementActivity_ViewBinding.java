/*
 * Finds the settlement screen's views by resource id, stores them in
 * WholeSaleCheckSettlementActivity's fields, and routes clicks on six of them to the activity's
 * onViewClicked. Building it with only the activity searches the window's decor view, which covers
 * the whole content. Each required lookup throws if the id is absent or the view has the wrong
 * type, and the quoted field description appears in the message. unbind clears every field and
 * detaches the six listeners. It works once: after the first call target is null and a second call
 * throws.
 */
package com.jalrevo.view.activity;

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

public class WholeSaleCheckSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private WholeSaleCheckSettlementActivity target;

  /**
   * This field and the five below keep each clickable view so unbind can detach its listener after
   * the target's fields are nulled.
   */
  private View viewBack;

  private View viewRootPayWay;

  private View viewSettlement;

  private View viewPrint;

  private View viewPayAdvance;

  private View viewRootBank;

  public WholeSaleCheckSettlementActivity_ViewBinding(WholeSaleCheckSettlementActivity target) {
    // The decor view is the root of the window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public WholeSaleCheckSettlementActivity_ViewBinding(final WholeSaleCheckSettlementActivity target,
      View source) {
    this.target = target;

    // Temporary used by the clickable lookups: the same View goes into the typed field, the
    // private holder and the listener.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener merges rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed so one handler receives all six sources and can branch on the
        // view.
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvGrocersName = Utils.findRequiredViewAsType(source, R.id.tv_grocers_name, "field 'tvGrocersName'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvCreateBillTime = Utils.findRequiredViewAsType(source, R.id.tv_create_bill_time, "field 'tvCreateBillTime'", TextView.class);
    target.tvCheckBillTime = Utils.findRequiredViewAsType(source, R.id.tv_check_bill_time, "field 'tvCheckBillTime'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvCurrentBillAmt = Utils.findRequiredViewAsType(source, R.id.tv_current_bill_amt, "field 'tvCurrentBillAmt'", TextView.class);
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.etPay = Utils.findRequiredViewAsType(source, R.id.et_pay, "field 'etPay'", EditText.class);
    target.etFreePay = Utils.findRequiredViewAsType(source, R.id.et_free_pay, "field 'etFreePay'", EditText.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    // The pay-way row is bound as a LinearLayout but also wired for clicks, so the whole row acts
    // as one button.
    view = Utils.findRequiredView(source, R.id.ll_root_pay_way, "field 'llRootPayWay' and method 'onViewClicked'");
    target.llRootPayWay = Utils.castView(view, R.id.ll_root_pay_way, "field 'llRootPayWay'", LinearLayout.class);
    viewRootPayWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Settlement and print buttons share the same handler as the rows above.
    view = Utils.findRequiredView(source, R.id.bt_settlement, "field 'btSettlement' and method 'onViewClicked'");
    target.btSettlement = Utils.castView(view, R.id.bt_settlement, "field 'btSettlement'", Button.class);
    viewSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOldBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_bill_number, "field 'tvOldBillNumber'", TextView.class);
    // Bound as a plain View, with no type check, since no specific widget type is required.
    target.viewAdvance = Utils.findRequiredView(source, R.id.view_advance, "field 'viewAdvance'");
    target.tvAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_advance_money, "field 'tvAdvanceMoney'", TextView.class);
    target.llAdvance = Utils.findRequiredViewAsType(source, R.id.ll_advance, "field 'llAdvance'", LinearLayout.class);
    target.tvCurrentDebt = Utils.findRequiredViewAsType(source, R.id.tv_current_debt, "field 'tvCurrentDebt'", TextView.class);
    target.tvDebtFlag = Utils.findRequiredViewAsType(source, R.id.tv_debt_flag, "field 'tvDebtFlag'", TextView.class);
    target.etWaitBalancePrice = Utils.findRequiredViewAsType(source, R.id.et_wait_balance_price, "field 'etWaitBalancePrice'", EditText.class);
    target.llWaitPrice = Utils.findRequiredViewAsType(source, R.id.ll_wait_price, "field 'llWaitPrice'", LinearLayout.class);
    target.llRootWait = Utils.findRequiredViewAsType(source, R.id.ll_root_wait, "field 'llRootWait'", LinearLayout.class);
    target.tvWaitAmt = Utils.findRequiredViewAsType(source, R.id.tv_wait_amt, "field 'tvWaitAmt'", TextView.class);
    target.tvHasPay = Utils.findRequiredViewAsType(source, R.id.tv_has_pay, "field 'tvHasPay'", TextView.class);
    target.tvHasPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_money, "field 'tvHasPayMoney'", TextView.class);
    // Advance-payment row, wired to the same click handler.
    view = Utils.findRequiredView(source, R.id.ll_pay_advance, "field 'llPayAdvance' and method 'onViewClicked'");
    target.llPayAdvance = Utils.castView(view, R.id.ll_pay_advance, "field 'llPayAdvance'", LinearLayout.class);
    viewPayAdvance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayWay = Utils.findRequiredViewAsType(source, R.id.iv_pay_way, "field 'ivPayWay'", ImageView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    // Bank row, the sixth and last click-wired view.
    view = Utils.findRequiredView(source, R.id.ll_root_bank, "field 'llRootBank' and method 'onViewClicked'");
    target.llRootBank = Utils.castView(view, R.id.ll_root_bank, "field 'llRootBank'", LinearLayout.class);
    viewRootBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayWays = Utils.findRequiredViewAsType(source, R.id.tv_pay_ways, "field 'tvPayWays'", TextView.class);
    target.ll_free_pay = Utils.findRequiredViewAsType(source, R.id.ll_free_pay, "field 'll_free_pay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WholeSaleCheckSettlementActivity target = this.target;
    // Rejects a second unbind; target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping its views after unbind.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvBillNumber = null;
    target.tvGrocersName = null;
    target.tvSaleName = null;
    target.tvHandlerName = null;
    target.tvCreateBillTime = null;
    target.tvCheckBillTime = null;
    target.llTop = null;
    target.tvCurrentBillAmt = null;
    target.tvWaitPay = null;
    target.etPay = null;
    target.etFreePay = null;
    target.tvPayWay = null;
    target.llRootPayWay = null;
    target.etRemark = null;
    target.btSettlement = null;
    target.btPrint = null;
    target.tvOldBillNumber = null;
    target.viewAdvance = null;
    target.tvAdvanceMoney = null;
    target.llAdvance = null;
    target.tvCurrentDebt = null;
    target.tvDebtFlag = null;
    target.etWaitBalancePrice = null;
    target.llWaitPrice = null;
    target.llRootWait = null;
    target.tvWaitAmt = null;
    target.tvHasPay = null;
    target.tvHasPayMoney = null;
    target.llPayAdvance = null;
    target.ivPayWay = null;
    target.tvBank = null;
    target.llRootBank = null;
    target.tvPayWays = null;
    target.ll_free_pay = null;

    // Uses the private holders because the target's fields were cleared above; each listener is
    // removed before its holder is nulled.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRootPayWay.setOnClickListener(null);
    viewRootPayWay = null;
    viewSettlement.setOnClickListener(null);
    viewSettlement = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewPayAdvance.setOnClickListener(null);
    viewPayAdvance = null;
    viewRootBank.setOnClickListener(null);
    viewRootBank = null;
  }
}
