/*
 * Callback interface carrying two amounts, a MemberDataBean, an int type and a pay-way detail
 * string.
 */
package com.jalrevo.retail.listener;

import com.jalrevo.module.MemberDataBean;

public interface OnCashListener {
    void cash(double printServiceFeeAndCashback, double cashChange, MemberDataBean memberDataBean, int type, String payWayDetail);
}
