/*
 * Carries a member's number and name, two point values and a list of ExchangeProductBean. All are
 * set in the constructor and exposed through getters only.
 */
package com.jalrevo.event;

import com.jalrevo.bean.ExchangeProductBean;

import java.util.List;

public class GprintExchangeProductEvent extends BaseEvent {


    private String vipNo;
    private String vipName;
    private double point;
    private double nowPoint;
    private List<ExchangeProductBean> list;

    /**
     * Stores the list reference itself, so later changes to the caller's list show through
     * getList. Swapping the two double point arguments compiles without error.
     */
    public GprintExchangeProductEvent(String vipNo, String vipName, double point, double nowPoint, List<ExchangeProductBean> list) {
        this.vipNo = vipNo;
        this.vipName = vipName;
        this.point = point;
        this.nowPoint = nowPoint;
        this.list = list;
    }

    public String getVipNo() {
        return vipNo;
    }

    public String getVipName() {
        return vipName;
    }

    public double getPoint() {
        return point;
    }

    public double getNowPoint() {
        return nowPoint;
    }

    public List<ExchangeProductBean> getList() {
        return list;
    }
}
