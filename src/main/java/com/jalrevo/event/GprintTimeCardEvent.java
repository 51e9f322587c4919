/*
 * Carries time card print data: the member, a list of TimeCardDetailBean under saleList, a
 * separate list of TimeCardBean under backList, and a payment name and amount. Every field has a
 * setter, so unlike most events in this package it can be changed after construction.
 */
package com.jalrevo.event;

import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.entity.TimeCardDetailBean;

import java.util.List;

public class GprintTimeCardEvent extends BaseEvent {

    private MemberTimeDataBean member;//TPOS小票会员对象
    private List<TimeCardDetailBean> saleList;//销售次卡
    private List<TimeCardBean> backList;//退次卡
    private String payName;
    private double payAmt;

    /**
     * The two lists take different element types, so they cannot be swapped by mistake. Nothing
     * here checks for null, so either list can arrive null at the reader.
     */
    public GprintTimeCardEvent(MemberTimeDataBean member, List<TimeCardDetailBean> saleList, List<TimeCardBean> backList, String payName, double payAmt) {
        this.member = member;
        this.saleList = saleList;
        this.backList = backList;
        this.payName = payName;
        this.payAmt = payAmt;
    }

    public MemberTimeDataBean getMember() {
        return member;
    }

    public void setMember(MemberTimeDataBean member) {
        this.member = member;
    }

    public List<TimeCardDetailBean> getSaleList() {
        return saleList;
    }

    public void setSaleList(List<TimeCardDetailBean> saleList) {
        this.saleList = saleList;
    }

    public List<TimeCardBean> getBackList() {
        return backList;
    }

    public void setBackList(List<TimeCardBean> backList) {
        this.backList = backList;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }
}
