/*
 * Handles the two outcomes of the change dialog shown for a cash payment; both confirm and cancel
 * finish through the settlement activity's disposeCashPay with the payMoney and showChange
 * captured at construction. Only a confirm with a positive stored amount first appends a pay way
 * entry to the activity's salePayWayList, so that entry exists before disposeCashPay runs.
 */
package com.jalrevo.retail.acivity;

import com.jalrevo.retail.dialog.ChangeDialog;
import com.jalrevo.retail.util.CreateSaleFlowUtils;

class CashChangeListener implements ChangeDialog.OnCashListener {
    final NewRetailSettlementActivity activity;
    final boolean showChange;
    final double payMoney;
    final double changeMoney;

    CashChangeListener(NewRetailSettlementActivity activity, double payMoney, boolean showChange, double changeMoney) {
        this.activity = activity;
        this.payMoney = payMoney;
        this.showChange = showChange;
        this.changeMoney = changeMoney;
    }

    @Override
    public void sureonclick(double actualamt, double saveamt) {
        // With a stored amount, the dialog's actualamt replaces the precomputed changeMoney; for
        // example saveamt 0 falls to the else branch and passes changeMoney unchanged.
        if (saveamt > 0) {
            // the stored change is recorded as a negative "08" pay way entry
            activity.salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(activity.saleId, "08", "零钱存储", -saveamt,
                    1.0, -saveamt, 0.0, activity.memberBean, "", "", "", "",
                    "", "", ""));
            activity.disposeCashPay(payMoney, actualamt, showChange);
        } else {
            activity.disposeCashPay(payMoney, changeMoney, showChange);
        }
    }

    /**
     * Cancelling matches confirming with nothing stored: no entry is added and changeMoney is
     * used.
     */
    @Override
    public void cancelonclick() {
        activity.disposeCashPay(payMoney, changeMoney, showChange);
    }
}
