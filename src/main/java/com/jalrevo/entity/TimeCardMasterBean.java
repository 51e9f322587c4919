/*
 * Holds one time-card package header: its type id and name, its sale price salemoney, a sale flag
 * and a status. The six-argument constructor covers only those stored fields. The two flags pitch
 * and selected are left false and change only through their setters, independently of each other.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

/**
 * 次卡套餐主表（t_vip_cardnum_combo）
 */
public class TimeCardMasterBean extends BaseBean {

    private Long id;
    private String typeid;
    private String typename;
    /**
     * salemoney is a double while saleflag is text; the class interprets neither and does no
     * rounding of the price.
     */
    private double salemoney;
    private String saleflag;
    /**
     * status is a plain int, so an object made with the no-argument constructor reads 0 here.
     */
    private int status;
    private boolean pitch; //是否选中该套餐
    private boolean selected; //是否展开明细

    public TimeCardMasterBean(Long id, String typeid, String typename, double salemoney, String saleflag, int status) {
        this.id = id;
        this.typeid = typeid;
        this.typename = typename;
        this.salemoney = salemoney;
        this.saleflag = saleflag;
        this.status = status;
    }

    public TimeCardMasterBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public double getSalemoney() {
        return salemoney;
    }

    public void setSalemoney(double salemoney) {
        this.salemoney = salemoney;
    }

    public String getSaleflag() {
        return saleflag;
    }

    public void setSaleflag(String saleflag) {
        this.saleflag = saleflag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPitch() {
        return pitch;
    }

    public void setPitch(boolean pitch) {
        this.pitch = pitch;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
