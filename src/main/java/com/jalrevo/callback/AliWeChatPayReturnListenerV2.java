/*
 * Same shape as AliWeChatPayReturnListener, with leshua_refund_id added as a third argument.
 */
package com.jalrevo.callback;

/**
 * Refund result that also hands back the gateway's refund id.
 */
public interface AliWeChatPayReturnListenerV2 {
    void returnBack(String trade, boolean isSuccess, String leshua_refund_id);
}
