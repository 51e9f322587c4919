/*
 * The amounts arrive as strings, so the receiver parses sellPrice and amt itself; payid and
 * payname identify the chosen pay way.
 */
package com.jalrevo.callback;

import com.jalrevo.module.MemberDataBean;

/**
 * A member card sold: the member, the pay way, the card price, the paid amount and whether to print.
 */
public interface EditVipCardReturnBackListener {
    void returnBack(MemberDataBean memberBean, String payid, String payname, String sellPrice, String amt, boolean isPrint);
}
