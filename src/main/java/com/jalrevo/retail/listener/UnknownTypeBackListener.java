/*
 * Callback interface that hands one ProductBean back through unknownPrice.
 */
package com.jalrevo.retail.listener;

import com.jalrevo.entity.ProductBean;

public interface UnknownTypeBackListener {
    void unknownPrice( ProductBean productBean);
}
