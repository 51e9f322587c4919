/*
 * Carries a member's number and name with the points written down and the resulting point balance,
 * all fixed at construction.
 */
package com.jalrevo.event;

public class GprintPointDownEvent extends BaseEvent {


    private String vipNo;
    private String vipName;
    private double writeDownPoint;
    private double nowPoint;

    /**
     * The two double arguments share a type, so swapping writeDownPoint and nowPoint compiles
     * without error.
     */
    public GprintPointDownEvent(String vipNo, String vipName, double writeDownPoint, double nowPoint) {
        this.vipNo = vipNo;
        this.vipName = vipName;
        this.writeDownPoint = writeDownPoint;
        this.nowPoint = nowPoint;
    }

    public String getVipNo() {
        return vipNo;
    }

    public String getVipName() {
        return vipName;
    }

    public double getWriteDownPoint() {
        return writeDownPoint;
    }

    public double getNowPoint() {
        return nowPoint;
    }
}
