/*
 * Adds nothing to PFSaleInfoBean beyond constructors and its own CREATOR; the Parcel constructor
 * leaves all reading to the superclass, and CREATOR makes unparcelling yield
 * WholeSaleNewOrderBean.
 */
package com.jalrevo.module;

import android.os.Parcel;

/**
 * A wholesale bill as the save request returns it: the bill record of PFSaleInfoBean.
 */
public class WholeSaleNewOrderBean extends PFSaleInfoBean {

    public WholeSaleNewOrderBean() {
    }

    protected WholeSaleNewOrderBean(Parcel in) {
        super(in);
    }

    public static final Creator<WholeSaleNewOrderBean> CREATOR =
            new Creator<WholeSaleNewOrderBean>() {
        @Override
        public WholeSaleNewOrderBean createFromParcel(Parcel in) {
            return new WholeSaleNewOrderBean(in);
        }

        @Override
        public WholeSaleNewOrderBean[] newArray(int size) {
            return new WholeSaleNewOrderBean[size];
        }
    };
}
