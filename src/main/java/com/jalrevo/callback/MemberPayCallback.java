/*
 * Both methods receive the same billno, member and rramt amount; the implementer decides what each
 * outcome triggers.
 */
package com.jalrevo.callback;

import com.jalrevo.module.MemberDataBean;

/**
 * Result of a member-card payment.
 */
public interface MemberPayCallback {
    void returnData(String billno, MemberDataBean memberDataBean, double rramt);

    void cashPayAsk(String billno, MemberDataBean memberDataBean, double rramt);
}
