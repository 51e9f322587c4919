/*
 * Carries one sale's payment data as an event: a payment flow bean, coupon number, amount, bill
 * number and the sale master bean, all set once in the constructor and then only read through
 * getters.
 */
package com.jalrevo.retail.event;

import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.retail.bean.SaleMasterBean;

public class SaleFlowEvent extends BaseEvent {
    private PayFlowBean data;
    private String couponNum;
    private double roundMoney;// 抹零
    private double amt;
    private String billNo;
    private SaleMasterBean bean;

    /**
     * Stores each argument as given, without null checks, so each getter returns exactly what the
     * poster passed.
     */
    public SaleFlowEvent(PayFlowBean data, String couponNum, double amt, String billNo, SaleMasterBean bean) {
        this.data = data;
        this.couponNum = couponNum;
        this.amt = amt;
        this.billNo = billNo;
        this.bean = bean;
    }

    public PayFlowBean getData() {
        return data;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public double getAmt() {
        return amt;
    }

    public String getBillNo() {
        return billNo;
    }

    public SaleMasterBean getBean() {
        return bean;
    }
}
