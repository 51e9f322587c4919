/*
 * Refunds an order paid through the BoYou gateway by running the LeShua refund flow with a
 * BoYouPay client built from the stored terminal sn and key. Creating an instance starts the
 * refund at once, because the parent constructor does.
 */
package com.jalrevo.http.bypay;

import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.AliWeChatPayReturnListenerV2;
import com.jalrevo.http.leshua.RefundUtil_les;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;

/**
 * BoYou refund: the LeShua refund flow (RefundUtil_les) through the BoYou gateway. The order is
 * named by its gateway id and by the order id it was paid under (third_order_id, else the bill
 * number).
 */
public class RefundUtil_BY extends RefundUtil_les {

    public RefundUtil_BY(String leshua_order_id, String billno, String refund_amount, String total_amount, String leshua_refund_id,
                         YunBaseActivity activity, String third_order_id, AliWeChatPayReturnListenerV2 listener) {
        // The order id sent is third_order_id when it is not blank and billno otherwise. Unlike
        // the LeShua public constructor, dashes are not removed and total_amount is passed on as
        // given.
        super(new BoYouPay(SharedPreferencesUtil.getString("TERMINALSN", ""), SharedPreferencesUtil.getString("TERMINALKEY", ""), "", "192.168.8.1"),
                leshua_order_id, StringUtils.isNotBlank(third_order_id) ? third_order_id : billno, refund_amount, total_amount,
                leshua_refund_id, activity, listener);
    }
}
