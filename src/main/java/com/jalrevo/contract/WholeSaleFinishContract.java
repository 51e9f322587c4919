/*
 * Holds the settlement state for the wholesale finish screen. initSet copies the bill and the
 * payment figures out of the launching Intent into fields. The getters and setters then let the
 * activity read or replace them. initSet must run before any getter; otherwise the amounts read as
 * 0 and the bill as null. Destroy has nothing to release, because no listener or subscription is
 * registered here.
 */
package com.jalrevo.contract;

import android.content.Intent;

import com.jalrevo.module.WholeSettlementBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.WholeSaleFinishActivity;

public class WholeSaleFinishContract {
    public interface WholeSaleFinishView extends BaseView<WholeSaleFinishContract.WholeSaleFinishPresenter>{}

    public static class WholeSaleFinishPresenter implements BasePresenter{
        private WholeSaleFinishActivity context;
        //结算的单据信息
        private WholeSettlementBean wholeSettlementBean;
        //未付金额
        private double nopayMoneyDouble;
        //预付金额
        private double prepayMoneyDouble;
        //其他支付方式
        private int otherPayway;
        //结算金额
        private double payMoneyDouble;

        /**
         * The extra keys must match those written by the launching screen. A missing amount reads
         * as 0, a missing pay-way as 1, and a missing bill leaves the bean null.
         */
        public void initSet(WholeSaleFinishActivity wholeSaleFinishActivity) {
            context = wholeSaleFinishActivity;
            Intent intent = wholeSaleFinishActivity.getIntent();
            wholeSettlementBean = intent.getParcelableExtra("WholeSettlementBean");
            nopayMoneyDouble = intent.getDoubleExtra("nopayMoneyDouble",0);
            prepayMoneyDouble = intent.getDoubleExtra("prepayMoneyDouble",0);
            otherPayway = intent.getIntExtra("otherPayway",1);
            payMoneyDouble = intent.getDoubleExtra("payMoneyDouble",0);
        }

        /**
         * Nothing to release; initSet only copies Intent extras into fields.
         */
        @Override
        public void Destroy() {

        }

        public WholeSettlementBean getWholeSettlementBean() {
            return wholeSettlementBean;
        }

        public void setWholeSettlementBean(WholeSettlementBean wholeSettlementBean) {
            this.wholeSettlementBean = wholeSettlementBean;
        }

        public double getNopayMoneyDouble() {
            return nopayMoneyDouble;
        }

        public void setNopayMoneyDouble(double nopayMoneyDouble) {
            this.nopayMoneyDouble = nopayMoneyDouble;
        }

        public double getPrepayMoneyDouble() {
            return prepayMoneyDouble;
        }

        public void setPrepayMoneyDouble(double prepayMoneyDouble) {
            this.prepayMoneyDouble = prepayMoneyDouble;
        }

        public int getOtherPayway() {
            return otherPayway;
        }

        public void setOtherPayway(int otherPayway) {
            this.otherPayway = otherPayway;
        }

        public double getPayMoneyDouble() {
            return payMoneyDouble;
        }

        public void setPayMoneyDouble(double payMoneyDouble) {
            this.payMoneyDouble = payMoneyDouble;
        }

        public WholeSaleFinishActivity getContext() {
            return context;
        }

        public void setContext(WholeSaleFinishActivity context) {
            this.context = context;
        }
    }
}
