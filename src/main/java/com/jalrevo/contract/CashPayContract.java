/*
 * Computes the cash change for a payment and decides whether typed cash covers the total.
 */
package com.jalrevo.contract;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.BaseView;

public class CashPayContract {

    public interface CashPayView extends BaseView<CashPayPresenter> {

    }

    public static class CashPayPresenter implements BasePresenter {
        public String titleStr;
        /**
         * Raw difference from the last changeMoney call, kept even when negative, unlike the value
         * changeMoney returns.
         */
        public double changemoneyDouble;//默认找零

        //计算找零
        public double changeMoney(double totalMoneyDouble, double inputMoneyDouble) {
            //找零
            changemoneyDouble = inputMoneyDouble - totalMoneyDouble;

            double changeDouble = 0.0;

            // Underpayment or exact payment returns 0.0; e.g. total 12.5 and input 20 give 7.5,
            // rounded to two decimals by GetNorNum.
            if (changemoneyDouble > 0) {
                changeDouble = GetNorNum.getNormalAmount(changemoneyDouble, 2);
            }

            return changeDouble;
        }

        //是否付款成功
        public boolean isPaySuccess(double totalMoneyDouble, String inputMoney) {
            boolean payflag = false;

            // An exact payment counts as success; blank and non-numeric input fail.
            if (StringUtils.isNotBlank(inputMoney)) {
                //找零
                double change;
                try {
                    change = Double.parseDouble(inputMoney) - totalMoneyDouble;
                } catch (NumberFormatException e) {
                    return false;
                }

                // e.g. total 30 and input "25" give -5, so payflag stays false.
                if (change >= 0) {
                    payflag = true;
                }
            }
            return payflag;
        }

        @Override
        public void Destroy() {

        }
    }
}
