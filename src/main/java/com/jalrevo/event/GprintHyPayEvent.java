/*
 * Carries the print data of a member payment: member number and name, payment name, four money
 * figures and the member object. All are fixed at construction and have no setters.
 */
package com.jalrevo.event;

import com.jalrevo.module.MemberDataBean;

public class GprintHyPayEvent extends BaseEvent {

    private String vipNo;//会员卡号
    private String vipName;//会员姓名
    private String payName;
    private double payAmt;
    /**
     * sendMoney, nowMoney and oldSendMoney are stored as passed. None is derived from another, so
     * the caller must keep them consistent with payAmt.
     */
    private double sendMoney;
    private double nowMoney;
    private double oldSendMoney;
    private MemberDataBean memberBean;//TPOS小票会员对象

    /**
     * Four double arguments in a row (payAmt, sendMoney, nowMoney, oldSendMoney) can be swapped
     * without a compile error, printing wrong figures.
     */
    public GprintHyPayEvent(String vipNo, String vipName, String payName, double payAmt, double sendMoney, double nowMoney, double oldSendMoney, MemberDataBean memberBean) {
        this.vipNo = vipNo;
        this.vipName = vipName;
        this.payName = payName;
        this.payAmt = payAmt;
        this.sendMoney = sendMoney;
        this.nowMoney = nowMoney;
        this.oldSendMoney = oldSendMoney;
        this.memberBean = memberBean;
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

    public MemberDataBean getMemberBean() {
        return memberBean;
    }
}
