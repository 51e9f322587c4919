/*
 * Single callback method, and isSuccess tells how to read the trade string.
 */
package com.jalrevo.callback;

/**
 * Result of an Alipay/WeChat payment or refund: the trade number on success, else the error text.
 */
public interface AliWeChatPayReturnListener {
    void returnBack(String trade, boolean isSuccess);
}
