/*
 * Same shape as NumPriceCallBack: sure carries a T and cancel carries nothing.
 */
package com.jalrevo.callback;

/**
 * Confirm (with a value) or cancel.
 */
public interface SureCancelCallBack<T> {
    void sure(T t);

    void cancel();
}
