/*
 * Carries the print data of a recharge: member number and name, payment name, four money figures
 * and a RechargeSendBean. All are fixed in the constructor and read through getters only.
 */
package com.jalrevo.event;

import com.jalrevo.bean.RechargeSendBean;

public class GprintRechargeEvent extends BaseEvent {

    private String vipNo;
    private String vipName;
    private String payName;
    private double payAmt;
    private double sendMoney;
    private double nowMoney;
    private double oldSendMoney;
    /**
     * Holds the passed RechargeSendBean reference, not a copy.
     */
    private RechargeSendBean bean;

    /**
     * Same argument layout as the GprintHyPayEvent constructor, except the last parameter is a
     * RechargeSendBean rather than a MemberDataBean. The four doubles in a row can be swapped
     * without a compile error.
     */
    public GprintRechargeEvent(String vipNo, String vipName, String payName, double payAmt, double sendMoney, double nowMoney, double oldSendMoney, RechargeSendBean bean) {
        this.vipNo = vipNo;
        this.vipName = vipName;
        this.payName = payName;
        this.payAmt = payAmt;
        this.sendMoney = sendMoney;
        this.nowMoney = nowMoney;
        this.oldSendMoney = oldSendMoney;
        this.bean = bean;
    }

    public String getVipNo() {
        return vipNo;
    }

    public String getVipName() {
        return vipName;
    }

    public String getPayName() {
        return payName;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public double getSendMoney() {
        return sendMoney;
    }

    public double getNowMoney() {
        return nowMoney;
    }

    public double getOldSendMoney() {
        return oldSendMoney;
    }

    public RechargeSendBean getBean() {
        return bean;
    }
}
