/*
 * Callback interface that returns a single discount value as a double.
 */
package com.jalrevo.retail.listener;

public interface WholeBillDiscountListener {
    void returnBack(double discount);
}
