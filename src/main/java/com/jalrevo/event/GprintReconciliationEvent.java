/*
 * Carries a CashProductListBean with machno, a store name and a count, all set in the constructor
 * and read through getters.
 */
package com.jalrevo.event;

import com.jalrevo.module.CashProductListBean;

public class GprintReconciliationEvent extends BaseEvent {

    private CashProductListBean cashProductListBean;
    private String machno;
    private String storename;
    /**
     * num is a plain int with no check, so zero or negative values pass through unchanged to
     * whoever reads getNum.
     */
    private int num;

    public GprintReconciliationEvent(CashProductListBean cashProductListBean, String machno, String storename, int num) {
        this.cashProductListBean = cashProductListBean;
        this.machno = machno;
        this.storename = storename;
        this.num = num;
    }

    public CashProductListBean getCashProductListBean() {
        return cashProductListBean;
    }

    public String getMachno() {
        return machno;
    }

    public String getStorename() {
        return storename;
    }

    public int getNum() {
        return num;
    }
}
