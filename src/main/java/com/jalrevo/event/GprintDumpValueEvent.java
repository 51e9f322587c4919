/*
 * Carries a member's number and name with two point figures and two money figures. All are set
 * once in the constructor and exposed through getters only.
 */
package com.jalrevo.event;

public class GprintDumpValueEvent extends BaseEvent {

    private String vipNo;
    private String vipName;
    private double point;
    private double nowPoint;
    private double dumpMoney;
    private double nowMoney;


    /**
     * Stores each argument unchanged and computes nothing, so point, nowPoint, dumpMoney and
     * nowMoney must already be the figures to print when the event is built.
     */
    public GprintDumpValueEvent(String vipNo, String vipName, double point, double nowPoint, double dumpMoney, double nowMoney) {
        this.vipNo = vipNo;
        this.vipName = vipName;
        this.point = point;
        this.nowPoint = nowPoint;
        this.dumpMoney = dumpMoney;
        this.nowMoney = nowMoney;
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

    public double getDumpMoney() {
        return dumpMoney;
    }

    public double getNowMoney() {
        return nowMoney;
    }
}
