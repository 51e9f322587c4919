/*
 * Generic in T, so the entered value can be whatever type the dialog produces.
 */
package com.jalrevo.callback;

/**
 * Quantity/price entry: the entered value, or cancel.
 */
public interface NumPriceCallBack<T> {
    void sure(T t);

    void cancel();
}
