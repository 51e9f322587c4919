/*
 * Carries a MemberDataBean with a payment name and amount, all fixed at construction.
 */
package com.jalrevo.event;

import com.jalrevo.module.MemberDataBean;

public class GprintHairpinEvent extends BaseEvent {

    private MemberDataBean bean;
    private String payName;
    /**
     * payAmt is a string here, whereas the other print events in this package hold payment amounts
     * as double.
     */
    private String payAmt;

    public GprintHairpinEvent(MemberDataBean bean, String payName, String payAmt) {
        this.bean = bean;
        this.payName = payName;
        this.payAmt = payAmt;
    }

    public MemberDataBean getBean() {
        return bean;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayAmt() {
        return payAmt;
    }
}
