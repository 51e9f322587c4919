/*
 * Callback interface reporting a chosen ProductBean together with an int position.
 */
package com.jalrevo.retail.listener;

import com.jalrevo.entity.ProductBean;

public interface MoreSpecReturnListener {
    void selectSize(ProductBean productBean, int position);
}
